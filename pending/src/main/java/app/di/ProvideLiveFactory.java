package app.di;

import inject.DependencyProvider;
import app.resources2.ResourceProvider;
import geo.uri.UriResolver;
import checks.ProvisionChecks;

/**
 * Builds the UriResolver from a ResourceProvider through createUriNavigationParser.
 * ProvideHomeFactory takes this type as its second dependency.
 */
public final class ProvideLiveFactory implements DependencyProvider {
  private final NavigationModule module;

  private final DependencyProvider<ResourceProvider> clientProvider;

  public ProvideLiveFactory(NavigationModule module, DependencyProvider<ResourceProvider> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public UriResolver get() {
    return create(module, clientProvider.get());
  }

  public static UriResolver create(NavigationModule module, ResourceProvider client) {
    return ProvisionChecks.checkNotNullFromProvides(module.createUriNavigationParser(client));
  }
}
