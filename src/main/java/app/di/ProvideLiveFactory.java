/*
 * Builds the UriResolver that NavigationModule.createUriNavigationParser derives from a
 * ResourceProvider, the same UriResolver type ProvideHomeFactory needs; the ResourceProvider is
 * fetched again on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources2.ResourceProvider;
import geo.uri.UriResolver;

public final class ProvideLiveFactory implements Factory<UriResolver> {
  private final NavigationModule module;

  private final Provider<ResourceProvider> resourcesProvider;

  public ProvideLiveFactory(NavigationModule module, Provider<ResourceProvider> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UriResolver get() {
    return create(module, resourcesProvider.get());
  }

  public static UriResolver create(NavigationModule module, ResourceProvider resources) {
    return Preconditions.checkNotNullFromProvides(module.createUriNavigationParser(resources));
  }
}
