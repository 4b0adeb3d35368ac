/*
 * Holds providers for a logger, a view-model cache, navigation, the top activity, resources and a
 * HomeNavigationViewModel, and offers one static setter that writes a HomeNavigationViewModel into
 * a DeepLinkNotFoundFragment's viewModel field.
 */
package tv.tou.android.splash.views;


import javax.inject.Provider;
import cache.Cache;

import logging.Logger;

import app.lifecycle2.ActivityProvider;

import app.navigation5.NavigationService;
import app.resources2.ResourceProvider;
import app.tv.home.HomeNavigationViewModel;

import com.syvetro.fx.mvvm.viewmodels.ViewModelBase;

public final class DeepLinkNotFoundFragmentMembersInjector {
  private final Provider<Logger> loggerProvider;

  private final Provider<Cache<ViewModelBase>> cachingServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityProvider> topActivityServiceProvider;

  private final Provider<ResourceProvider> resourceServiceProvider;

  private final Provider<HomeNavigationViewModel> viewModelProvider;

  /**
   * Each provider is stored exactly as passed, with no null check, and none of them is called
   * here, so building this object creates no dependency.
   */
  public DeepLinkNotFoundFragmentMembersInjector(Provider<Logger> loggerProvider,
      Provider<Cache<ViewModelBase>> cachingServiceProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<ActivityProvider> topActivityServiceProvider,
      Provider<ResourceProvider> resourceServiceProvider,
      Provider<HomeNavigationViewModel> viewModelProvider) {
    this.loggerProvider = loggerProvider;
    this.cachingServiceProvider = cachingServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.topActivityServiceProvider = topActivityServiceProvider;
    this.resourceServiceProvider = resourceServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static, so it needs no injector instance; it only assigns the field, replaces any earlier
   * value and takes null as given.
   */
  public static void injectFragment(DeepLinkNotFoundFragment instance,
      HomeNavigationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
