package tv.tou.android.splash.views;


import javax.inject.Provider;
import cache.Cache;

import logging.Logger;

import app.lifecycle2.ActivityProvider;

import app.navigation5.NavigationService;
import app.resources2.ResourceProvider;
import app.tv.home.HomeNavigationViewModel;

import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;

/**
 * Holds one provider per dependency of the fragment. The only injection here is the static method,
 * which sets the viewModel field and never reads any of these providers.
 */
public final class DeepLinkNotFoundFragmentMembersInjector {
  private final Provider<Logger> injectorProvider;

  private final Provider<Cache<ViewModelBase>> viewModelMapProvider;

  private final Provider<NavigationService> navigatorProvider;

  private final Provider<ActivityProvider> settingsProvider;

  private final Provider<ResourceProvider> analyticsProvider;

  private final Provider<HomeNavigationViewModel> adProvider;

  public DeepLinkNotFoundFragmentMembersInjector(Provider<Logger> injectorProvider,
      Provider<Cache<ViewModelBase>> viewModelMapProvider,
      Provider<NavigationService> navigatorProvider, Provider<ActivityProvider> settingsProvider,
      Provider<ResourceProvider> analyticsProvider,
      Provider<HomeNavigationViewModel> adProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelMapProvider = viewModelMapProvider;
    this.navigatorProvider = navigatorProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.adProvider = adProvider;
  }

  /**
   * Assigns the given view model straight into the fragment's viewModel field, so that field must
   * be visible from this package. A null argument is stored as is.
   */
  public static void injectFragment(DeepLinkNotFoundFragment instance,
      HomeNavigationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
