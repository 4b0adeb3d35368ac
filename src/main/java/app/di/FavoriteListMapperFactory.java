/*
 * Provides the Converter from FavoriteListDto to Favorite that DtoMappers.favoriteListMapper
 * builds from a FavoriteListMapper, asking the provider for the mapper each time get() runs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import favorites.Favorite;
import app.mapper.FavoriteListMapper;
import tv.tou.android.datasources.remote.ott.models.FavoriteListDto;

public final class FavoriteListMapperFactory implements Factory<Converter<FavoriteListDto, Favorite>> {
  private final DtoMappers module;

  private final Provider<FavoriteListMapper> mapperProvider;

  public FavoriteListMapperFactory(DtoMappers module,
      Provider<FavoriteListMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Static form that takes a built mapper; it rejects a null converter from the module with
   * NullPointerException.
   */
  public static Converter<FavoriteListDto, Favorite> create(DtoMappers module,
      FavoriteListMapper mapper) {
    return Preconditions.checkNotNullFromProvides(module.favoriteListMapper(mapper));
  }

  @Override
  public Converter<FavoriteListDto, Favorite> get() {
    return create(module, mapperProvider.get());
  }
}
