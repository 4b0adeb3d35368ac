package app.di;

import inject.DependencyProvider;
import app.navigation3.NavigationRouteMap;
import app.resources2.ResourceProvider;
import app.navigation2.UriTypeResolver;
import checks.ProvisionChecks;

/**
 * Builds the UriTypeResolver from a ResourceProvider and a NavigationRouteMap, the type that
 * ProvideFavoritesFactory returns. ProvideHomeFactory takes UriTypeResolver as input.
 */
public final class ProvideNavigationFactory implements DependencyProvider {
  private final NavigationModule module;

  private final DependencyProvider<ResourceProvider> clientProvider;

  private final DependencyProvider<NavigationRouteMap> authProvider;

  public ProvideNavigationFactory(NavigationModule module,
      DependencyProvider<ResourceProvider> clientProvider, DependencyProvider<NavigationRouteMap> authProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
  }

  /**
   * clientProvider is resolved before authProvider, matching the argument order of
   * createUriInterpreter.
   */
  @Override
  public UriTypeResolver get() {
    return create(module, clientProvider.get(), authProvider.get());
  }

  public static UriTypeResolver create(NavigationModule module, ResourceProvider client,
      NavigationRouteMap auth) {
    return ProvisionChecks.checkNotNullFromProvides(module.createUriInterpreter(client, auth));
  }
}
