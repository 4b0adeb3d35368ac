/*
 * Exposes a NavigationRouterImpl as a NavigationService through NavigationModule.bindUriHandler;
 * get() resolves the router from implProvider and passes it to the static create, which callers
 * holding a router can use directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.navigation3.NavigationRouterImpl;
import app.navigation5.NavigationService;

public final class ProvideAuthFactory implements Factory<NavigationService> {
  private final NavigationModule module;

  private final Provider<NavigationRouterImpl> implProvider;

  public ProvideAuthFactory(NavigationModule module, Provider<NavigationRouterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public NavigationService get() {
    return create(module, implProvider.get());
  }

  public static NavigationService create(NavigationModule module, NavigationRouterImpl impl) {
    // A null result from bindUriHandler fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindUriHandler(impl));
  }
}
