package app.di;

import inject.DependencyProvider;
import app.mapper.MenuMapper;
import browse.menu.BrowseMenu;
import checks.ProvisionChecks;
import tv.tou.android.datasources.remote.ott.models.MenuDto;
import app.converters.Converter;

/**
 * Supplies the MenuDto to BrowseMenu converter from DtoMappers.menuMapper, using a MenuMapper that
 * is resolved again on each get().
 */
public final class ProvideMenuFactory implements DependencyProvider {
  private final DtoMappers module;

  private final DependencyProvider<MenuMapper> menuServiceProvider;

  public ProvideMenuFactory(DtoMappers module, DependencyProvider<MenuMapper> menuServiceProvider) {
    this.module = module;
    this.menuServiceProvider = menuServiceProvider;
  }

  @Override
  public Converter<MenuDto, BrowseMenu> get() {
    return create(module, menuServiceProvider.get());
  }

  /**
   * Usable without a factory instance when the MenuMapper is already at hand.
   */
  public static Converter<MenuDto, BrowseMenu> create(DtoMappers module, MenuMapper menuService) {
    return ProvisionChecks.checkNotNullFromProvides(module.menuMapper(menuService));
  }
}
