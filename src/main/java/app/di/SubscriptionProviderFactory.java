/*
 * Supplies a CoroutineAction by passing an AppInitializer to
 * AppConfigModule2.provideAppInitializer, and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import initialization.AppInitializer;
import app.actions.CoroutineAction;

public final class SubscriptionProviderFactory implements
    Factory<CoroutineAction> {
  private final AppConfigModule2 module;

  /**
   * It supplies the AppInitializer that the static method receives as source.
   */
  private final Provider<AppInitializer> sourceProvider;

  public SubscriptionProviderFactory(AppConfigModule2 module,
      Provider<AppInitializer> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CoroutineAction get() {
    // The AppInitializer is resolved on each call, and the module method runs each time.
    return provideAppInitializer(module, sourceProvider.get());
  }

  public static CoroutineAction provideAppInitializer(AppConfigModule2 instance,
      AppInitializer source) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInitializer(source));
  }
}
