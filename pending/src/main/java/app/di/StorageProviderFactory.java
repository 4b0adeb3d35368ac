package app.di;

import app.lifecycle2.ActivityProvider;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies CoreModule2's ActivityProvider through provideAppStateTracker. Only the module is
 * needed; nothing else is injected.
 */
public final class StorageProviderFactory implements InstanceProvider<ActivityProvider> {
  private final CoreModule2 module;

  public StorageProviderFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public ActivityProvider get() {
    return provideAppStateTracker(module);
  }

  public static ActivityProvider provideAppStateTracker(CoreModule2 instance) {
    return ProvisionChecks.ensureProvided(instance.provideAppStateTracker());
  }
}
