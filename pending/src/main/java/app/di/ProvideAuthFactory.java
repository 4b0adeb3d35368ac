package app.di;

import inject.DependencyProvider;
import app.navigation3.NavigationRouterImpl;
import app.navigation5.NavigationService;
import checks.ProvisionChecks;

/**
 * Exposes a NavigationRouterImpl as a NavigationService through NavigationModule.bindUriHandler.
 * The router is fetched from its provider on every get().
 */
public final class ProvideAuthFactory implements DependencyProvider {
  private final NavigationModule module;

  private final DependencyProvider<NavigationRouterImpl> authProvider;

  public ProvideAuthFactory(NavigationModule module, DependencyProvider<NavigationRouterImpl> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public NavigationService get() {
    return create(module, authProvider.get());
  }

  public static NavigationService create(NavigationModule module, NavigationRouterImpl authService) {
    return ProvisionChecks.checkNotNullFromProvides(module.bindUriHandler(authService));
  }
}
