/*
 * Base for AuthenticatorService that builds its Hilt component manager once, on first use. It
 * injects the service's fields in onCreate, before BaseAuthenticatorService's own onCreate runs.
 */
package tv.tou.android.authentication.services;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import authenticator.BaseAuthenticatorService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class GeneratedAuthenticatorService extends BaseAuthenticatorService implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  /**
   * Volatile so the unlocked read in componentManager() never sees a partly built manager.
   */
  private volatile ServiceComponentManager componentManager;

  /**
   * Set before the inject call, so later calls skip injection even if the first inject call threw.
   */
  private boolean injected = false;

  GeneratedAuthenticatorService() {
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // This second check, under the lock, keeps two racing threads from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AuthenticatorServiceInjector) generatedComponent()).inject((AuthenticatorService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injecting first lets the superclass onCreate use the injected fields.
    injectIfNeeded();
    super.onCreate();
  }
}
