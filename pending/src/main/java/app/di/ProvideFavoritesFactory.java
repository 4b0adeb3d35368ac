package app.di;

import inject.DependencyProvider;
import app.navigation3.NavigationRouteMap;
import checks.ProvisionChecks;

/**
 * Takes no inputs and returns NavigationModule.createPathAssociationsProvider. The result is the
 * NavigationRouteMap type that ProvideNavigationFactory takes as input.
 */
public final class ProvideFavoritesFactory implements DependencyProvider {
  private final NavigationModule module;

  public ProvideFavoritesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationRouteMap get() {
    return create(module);
  }

  public static NavigationRouteMap create(NavigationModule module) {
    return ProvisionChecks.checkNotNullFromProvides(module.createPathAssociationsProvider());
  }
}
