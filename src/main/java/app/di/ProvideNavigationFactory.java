/*
 * Builds the UriTypeResolver that NavigationModule.createUriInterpreter derives from a
 * ResourceProvider and a NavigationRouteMap. By type, the route map is what
 * ProvideFavoritesFactory supplies and the resolver is what ProvideHomeFactory takes, so this
 * class links those two in the navigation wiring.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation3.NavigationRouteMap;
import app.resources2.ResourceProvider;
import app.navigation2.UriTypeResolver;

public final class ProvideNavigationFactory implements Factory<UriTypeResolver> {
  private final NavigationModule module;

  private final Provider<ResourceProvider> resourcesProvider;

  private final Provider<NavigationRouteMap> pathAssociationsProviderProvider;

  public ProvideNavigationFactory(NavigationModule module,
      Provider<ResourceProvider> resourcesProvider, Provider<NavigationRouteMap> pathAssociationsProviderProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.pathAssociationsProviderProvider = pathAssociationsProviderProvider;
  }

  /**
   * resourcesProvider is resolved before pathAssociationsProviderProvider, matching the argument order of
   * createUriInterpreter.
   */
  @Override
  public UriTypeResolver get() {
    return create(module, resourcesProvider.get(), pathAssociationsProviderProvider.get());
  }

  public static UriTypeResolver create(NavigationModule module, ResourceProvider resources,
      NavigationRouteMap pathAssociationsProvider) {
    // A null resolver from createUriInterpreter is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createUriInterpreter(resources, pathAssociationsProvider));
  }
}
