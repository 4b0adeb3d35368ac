/*
 * Supplies an ActivityProvider from CoreModule2.provideAppStateTracker, which takes no inputs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;

public final class StorageProviderFactory implements Factory<ActivityProvider> {
  private final CoreModule2 module;

  public StorageProviderFactory(CoreModule2 module) {
    this.module = module;
  }

  @Override
  public ActivityProvider get() {
    // Every call runs the module method again, and this factory caches nothing.
    return provideAppStateTracker(module);
  }

  public static ActivityProvider provideAppStateTracker(CoreModule2 instance) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateTracker());
  }
}
