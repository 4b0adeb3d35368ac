/*
 * Supplies a Converter from MyFavoritesDto to MyFavorites built by DtoMappers.myFavoritesMapper
 * from a MyFavoritesMapper. get() fetches the mapper from favoritesProvider and passes it to the
 * static create, which callers holding a mapper can call directly; the module is called again on
 * each request.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.MyFavoritesMapper;
import tv.tou.android.datasources.remote.ott.models.MyFavoritesDto;
import app.converters.Converter;
import ui.favorites.model.MyFavorites;

public final class ProvideMyFavoritesFactory implements Factory<Converter<MyFavoritesDto, MyFavorites>> {
  private final DtoMappers module;

  private final Provider<MyFavoritesMapper> favoritesProvider;

  public ProvideMyFavoritesFactory(DtoMappers module,
      Provider<MyFavoritesMapper> favoritesProvider) {
    this.module = module;
    this.favoritesProvider = favoritesProvider;
  }

  @Override
  public Converter<MyFavoritesDto, MyFavorites> get() {
    return create(module, favoritesProvider.get());
  }

  public static Converter<MyFavoritesDto, MyFavorites> create(DtoMappers module,
      MyFavoritesMapper favorites) {
    return Preconditions.checkNotNullFromProvides(module.myFavoritesMapper(favorites));
  }
}
