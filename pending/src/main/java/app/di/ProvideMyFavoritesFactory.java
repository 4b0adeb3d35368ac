package app.di;

import inject.DependencyProvider;
import app.mapper.MyFavoritesMapper;
import checks.ProvisionChecks;
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto;
import app.converters.Converter;
import ui.favorites.model.MyFavorites;

/**
 * Supplies the MyFavoritesDto to MyFavorites converter from DtoMappers.myFavoritesMapper. The
 * MyFavoritesMapper is fetched from its provider on every get().
 */
public final class ProvideMyFavoritesFactory implements DependencyProvider {
  private final DtoMappers module;

  private final DependencyProvider<MyFavoritesMapper> favoritesProvider;

  public ProvideMyFavoritesFactory(DtoMappers module,
      DependencyProvider<MyFavoritesMapper> favoritesProvider) {
    this.module = module;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public Converter<MyFavoritesDto, MyFavorites> get() {
    return create(module, favoritesProvider.get());
  }

  /**
   * Usable directly when the mapper is already resolved.
   */
  public static Converter<MyFavoritesDto, MyFavorites> create(DtoMappers module,
      MyFavoritesMapper favorites) {
    return ProvisionChecks.checkNotNullFromProvides(module.myFavoritesMapper(favorites));
  }
}
