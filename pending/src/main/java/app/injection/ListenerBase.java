package app.injection;


import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import factories.ViewModelEntryPoints;


/** Component base exposing the view model factories entry point. */
public abstract class ListenerBase
    implements ActivityRetainedComponent, ViewModelEntryPoints.ListenerEntryPoint, GeneratedComponent {}
