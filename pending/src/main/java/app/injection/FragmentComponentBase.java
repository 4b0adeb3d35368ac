package app.injection;

import components.FragmentComponent;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;

import util.Injectable;

/** Component base exposing the activity component builder and the retained lifecycle. */
public abstract class FragmentComponentBase
    implements FragmentComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        Injectable {}
