package app.injection;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;



/** Component base without further entry points. */
public abstract class ContractBase implements ViewWithFragmentComponent, GeneratedComponent {}
