/*
 * Supplies a Converter from MenuDto to BrowseMenu, obtained by passing a MenuMapper to
 * DtoMappers.menuMapper. The MenuMapper is taken from menuServiceProvider on each get(), and a
 * null converter from the module causes a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.mapper.MenuMapper;
import browse.menu.BrowseMenu;
import tv.tou.android.datasources.remote.ott.models.MenuDto;
import app.converters.Converter;

public final class ProvideMenuFactory implements Factory<Converter<MenuDto, BrowseMenu>> {
  private final DtoMappers module;

  private final Provider<MenuMapper> menuServiceProvider;

  public ProvideMenuFactory(DtoMappers module, Provider<MenuMapper> menuServiceProvider) {
    this.module = module;
    this.menuServiceProvider = menuServiceProvider;
  }

  @Override
  public Converter<MenuDto, BrowseMenu> get() {
    return create(module, menuServiceProvider.get());
  }

  public static Converter<MenuDto, BrowseMenu> create(DtoMappers module, MenuMapper menuService) {
    return Preconditions.checkNotNullFromProvides(module.menuMapper(menuService));
  }
}
