/*
 * Supplies the NavigationRouteMap from NavigationModule.createPathAssociationsProvider, which
 * takes no inputs; ProvideNavigationFactory takes this map as its second dependency when it builds
 * a UriTypeResolver.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation3.NavigationRouteMap;

public final class ProvideFavoritesFactory implements Factory<NavigationRouteMap> {
  private final NavigationModule module;

  public ProvideFavoritesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationRouteMap get() {
    return create(module);
  }

  public static NavigationRouteMap create(NavigationModule module) {
    return Preconditions.checkNotNullFromProvides(module.createPathAssociationsProvider());
  }
}
