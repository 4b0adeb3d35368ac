package app.di;

import app.converters.Converter;
import favoritelist.Favorite;
import app.mapper.FavoriteListMapper;
import preconditions.ClassNames;
import provider.Provider;
import tv.tou.android.datasources.remote.ott.models.FavoriteListDto;

/**
 * Supplies the FavoriteListDto to Favorite converter built by DtoMappers.favoriteListMapper. The
 * mapper is resolved and the module called again on every get().
 */
public final class FavoriteListMapperFactory implements Provider<Converter<FavoriteListDto, Favorite>> {
  private final DtoMappers module;

  private final Provider<FavoriteListMapper> mapperProvider;

  public FavoriteListMapperFactory(DtoMappers module,
      Provider<FavoriteListMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  public static Converter<FavoriteListDto, Favorite> create(DtoMappers module,
      FavoriteListMapper mapper) {
    return ClassNames.checkNotNull(module.favoriteListMapper(mapper));
  }

  @Override
  public Converter<FavoriteListDto, Favorite> get() {
    return create(module, mapperProvider.get());
  }
}
