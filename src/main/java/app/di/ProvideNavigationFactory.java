package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation3.NavigationRouteMap;
import app.resources2.ResourceProvider;
import app.navigation2.UriTypeResolver;

/**
 * Builds the UriTypeResolver from a ResourceProvider and a NavigationRouteMap, the type that
 * ProvideFavoritesFactory returns. ProvideHomeFactory takes UriTypeResolver as input.
 */
public final class ProvideNavigationFactory implements Factory<UriTypeResolver> {
  private final NavigationModule module;

  private final Provider<ResourceProvider> clientProvider;

  private final Provider<NavigationRouteMap> authProvider;

  public ProvideNavigationFactory(NavigationModule module,
      Provider<ResourceProvider> clientProvider, Provider<NavigationRouteMap> authProvider) {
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
    return Preconditions.checkNotNullFromProvides(module.createUriInterpreter(client, auth));
  }
}
