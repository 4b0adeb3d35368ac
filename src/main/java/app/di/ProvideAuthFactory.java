package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation3.NavigationRouterImpl;
import app.navigation5.NavigationService;

/**
 * Exposes a NavigationRouterImpl as a NavigationService through NavigationModule.bindUriHandler.
 * The router is fetched from its provider on every get().
 */
public final class ProvideAuthFactory implements Factory<NavigationService> {
  private final NavigationModule module;

  private final Provider<NavigationRouterImpl> authProvider;

  public ProvideAuthFactory(NavigationModule module, Provider<NavigationRouterImpl> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public NavigationService get() {
    return create(module, authProvider.get());
  }

  public static NavigationService create(NavigationModule module, NavigationRouterImpl authService) {
    return Preconditions.checkNotNullFromProvides(module.bindUriHandler(authService));
  }
}
