/*
 * Keeps providers for a sign-in controller, an analytics tracker, a logger and a resource
 * provider. Static setters exist here only for the logger and the resource provider, and each
 * writes one fragment field directly.
 */
package tv.tou.android.calnotor.views;

import javax.inject.Provider;
import analytics4.AnalyticsTracker;
import logging.Logger;
import app.resources2.ResourceProvider;
import signin.SignInFragmentController;

public final class SubscriptionMarketingFragment_MembersInjector {
  private final Provider<SignInFragmentController> signInFragmentControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public SubscriptionMarketingFragment_MembersInjector(Provider<SignInFragmentController> signInFragmentControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Logger> loggerProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.signInFragmentControllerProvider = signInFragmentControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * Direct field writes require logger and resourceProvider to be non-private and to keep these
   * names.
   */
  public static void injectLogger(SubscriptionMarketingFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectResourceProvider(SubscriptionMarketingFragment instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
