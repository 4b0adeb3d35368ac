package app.di;

import initialization.AppInitializer;
import app.actions.CoroutineAction;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies a CoroutineAction that AppConfigModule2.provideAppInitializer builds from an
 * AppInitializer, resolved from its provider each time get() is called.
 */
public final class SubscriptionProviderFactory implements
    InstanceProvider<CoroutineAction> {
  private final AppConfigModule2 module;

  private final InstanceProvider<AppInitializer> sourceProvider;

  public SubscriptionProviderFactory(AppConfigModule2 module,
      InstanceProvider<AppInitializer> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CoroutineAction get() {
    return provideAppInitializer(module, sourceProvider.get());
  }

  public static CoroutineAction provideAppInitializer(AppConfigModule2 instance,
      AppInitializer source) {
    return ProvisionChecks.ensureProvided(instance.provideAppInitializer(source));
  }
}
