/*
 * Serves as the Application base class that owns the app component and injects the application
 * before the superclass onCreate runs. ApplicationComponentManager holds the component and builds
 * it with the supplier below, and generatedComponent returns that component. onCreate calls
 * injectOnce, which casts the component to ApplicationInjector and injects this instance.
 */
package app.injection;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;


import tv.tou.android.Application;


/**
 * Base application class that builds the application component and injects the application once
 * when it is created.
 */
public abstract class InjectableActivity extends App implements GeneratedComponentManagerHolder {

  /**
   * The supplier builds the component from PreviewedInjector and wraps this application in an
   * ApplicationContextModule, which becomes the component's application context.
   */
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return PreviewedInjector.builder()
                  .activityModule(new ApplicationContextModule(InjectableActivity.this))
                  .build();
            }
          });
  private boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  protected void injectOnce() {
    // The flag is set before inject runs, so later calls do nothing, and a failed inject is not
    // attempted again. The cast to Application throws ClassCastException if the runtime subclass
    // is not that type.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject((Application) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection must come first, so that injected fields are already set when super.onCreate runs.
    injectOnce();
    super.onCreate();
  }
}
