package app.di;

import app.favorites.FavoriteService;
import app.favorites.FavoriteServiceImpl;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Binds FavoriteService to the FavoriteServiceImpl passed through ServiceBindingsModule2. The
 * module decides what is returned for the impl.
 */
public final class ProfileRepositoryFactory implements
    InstanceProvider<FavoriteService> {
  private final ServiceBindingsModule2 module;

  private final InstanceProvider<FavoriteServiceImpl> favoriteServiceImplProvider;

  public ProfileRepositoryFactory(ServiceBindingsModule2 module,
      InstanceProvider<FavoriteServiceImpl> favoriteServiceImplProvider) {
    this.module = module;
    this.favoriteServiceImplProvider = favoriteServiceImplProvider;
  }

  @Override
  public FavoriteService get() {
    return bindFavoriteService(module, favoriteServiceImplProvider.get());
  }

  /**
   * Callers that already hold an impl can use this without a factory instance.
   */
  public static FavoriteService bindFavoriteService(ServiceBindingsModule2 instance,
      FavoriteServiceImpl impl) {
    return ProvisionChecks.ensureProvided(instance.bindFavoriteService(impl));
  }
}
