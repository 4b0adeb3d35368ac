/*
 * Binds AppLinkHandlingService to the DeepLinkResolver type through
 * ServiceBindingsModule.bindService, resolving the service and calling the module on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import applinks.AppLinkHandlingService;
import deeplink.DeepLinkResolver;

public final class DeepLinkResolverFactory implements Factory<DeepLinkResolver> {
  private final ServiceBindingsModule module;

  private final Provider<AppLinkHandlingService> resolverProvider;

  public DeepLinkResolverFactory(ServiceBindingsModule module,
      Provider<AppLinkHandlingService> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  /**
   * A null from bindService raises NullPointerException.
   */
  public static DeepLinkResolver create(ServiceBindingsModule module,
      AppLinkHandlingService resolver) {
    return Preconditions.checkNotNullFromProvides(module.bindService(resolver));
  }

  @Override
  public DeepLinkResolver get() {
    return create(module, resolverProvider.get());
  }
}
