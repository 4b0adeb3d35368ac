package app.di;

import applinks.AppLinkHandlingService;
import deeplink.DeepLinkResolver;
import preconditions.ClassNames;
import provider.Provider;

/**
 * Exposes an AppLinkHandlingService as the DeepLinkResolver through
 * ServiceBindingsModule.bindService. Each get() resolves the service and calls the module again.
 */
public final class DeepLinkResolverFactory implements Provider<DeepLinkResolver> {
  private final ServiceBindingsModule module;

  private final Provider<AppLinkHandlingService> resolverProvider;

  public DeepLinkResolverFactory(ServiceBindingsModule module,
      Provider<AppLinkHandlingService> resolverProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
  }

  public static DeepLinkResolver create(ServiceBindingsModule module,
      AppLinkHandlingService resolver) {
    return ClassNames.checkNotNull(module.bindService(resolver));
  }

  @Override
  public DeepLinkResolver get() {
    return create(module, resolverProvider.get());
  }
}
