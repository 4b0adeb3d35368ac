/*
 * Exposes FavoriteServiceImpl as FavoriteService via ServiceBindingsModule2.bindFavoriteService.
 * Injection sites that ask for the interface get what the module returns for the implementation.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.favorites.FavoriteService;
import app.favorites.FavoriteServiceImpl;

public final class ProfileRepositoryFactory implements
    Factory<FavoriteService> {
  private final ServiceBindingsModule2 module;

  private final Provider<FavoriteServiceImpl> favoriteServiceImplProvider;

  public ProfileRepositoryFactory(ServiceBindingsModule2 module,
      Provider<FavoriteServiceImpl> favoriteServiceImplProvider) {
    this.module = module;
    this.favoriteServiceImplProvider = favoriteServiceImplProvider;
  }

  @Override
  public FavoriteService get() {
    // The implementation is resolved on each get() and handed to the module.
    return bindFavoriteService(module, favoriteServiceImplProvider.get());
  }

  public static FavoriteService bindFavoriteService(ServiceBindingsModule2 instance,
      FavoriteServiceImpl impl) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindFavoriteService(impl));
  }
}
