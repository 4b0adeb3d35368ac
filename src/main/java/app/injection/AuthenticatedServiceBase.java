package app.injection;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;



/** Component base for the authenticator service. */
public abstract class AuthenticatedServiceBase
    implements ServiceComponent,
        GeneratedComponent,
        tv.tou.android.authentication.services.AuthenticatorServiceInjector {}
