/*
 * Builds ToolbarViewModel instances from four providers. Each get call asks every provider for a
 * value and passes the values to the constructor through newInstance. create is the static way to
 * wire the factory, and newInstance lets callers that already hold the four values build a view
 * model directly.
 */
package ott.android.component.shared.toolbar.viewmodels;


import dagger.internal.Factory;
import javax.inject.Provider;
import config.BuildConfigService;

import android.content.Context;

import theme.ColorThemeProvider;
import theme.ToolbarSizer;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolbarViewModel_Factory implements Factory<ToolbarViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<ColorThemeProvider> mainStatusBarServiceProvider;

  private final Provider<ToolbarSizer> toolbarServiceProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  public ToolbarViewModel_Factory(Provider<Context> appContextProvider,
      Provider<ColorThemeProvider> mainStatusBarServiceProvider,
      Provider<ToolbarSizer> toolbarServiceProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider) {
    this.appContextProvider = appContextProvider;
    this.mainStatusBarServiceProvider = mainStatusBarServiceProvider;
    this.toolbarServiceProvider = toolbarServiceProvider;
    this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
  }

  @Override
  public ToolbarViewModel get() {
    // Providers are read in constructor order on every call; whether a call returns a new or
    // shared object depends on each provider.
    return newInstance(appContextProvider.get(), mainStatusBarServiceProvider.get(), toolbarServiceProvider.get(), buildConfigurationServiceProvider.get());
  }

  public static ToolbarViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<ColorThemeProvider> mainStatusBarServiceProvider,
      Provider<ToolbarSizer> toolbarServiceProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider) {
    return new ToolbarViewModel_Factory(appContextProvider, mainStatusBarServiceProvider, toolbarServiceProvider, buildConfigurationServiceProvider);
  }

  public static ToolbarViewModel newInstance(Context appContext,
      ColorThemeProvider mainStatusBarService, ToolbarSizer toolbarService,
      BuildConfigService buildConfigurationService) {
    // Arguments are matched by position and type to ToolbarViewModel's constructor, so reordering
    // parameters there must be mirrored here.
    return new ToolbarViewModel(appContext, mainStatusBarService, toolbarService, buildConfigurationService);
  }
}
