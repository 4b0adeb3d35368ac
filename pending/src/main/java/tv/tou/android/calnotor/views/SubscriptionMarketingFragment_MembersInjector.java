package tv.tou.android.calnotor.views;

import analytics4.AnalyticsTracker;
import logging.Logger;
import app.resources2.ResourceProvider;
import signin.SignInFragmentController;

/**
 * Writes dependencies straight into the fragment's fields, so logger and resourceProvider must
 * stay visible within this package.
 */
public final class SubscriptionMarketingFragment_MembersInjector {
  private final Dc.a_2<SignInFragmentController> signInFragmentControllerProvider;

  private final Dc.a_2<AnalyticsTracker> analyticsTrackerProvider;

  private final Dc.a_2<Logger> loggerProvider;

  private final Dc.a_2<ResourceProvider> resourceProviderProvider;

  public SubscriptionMarketingFragment_MembersInjector(Dc.a_2<SignInFragmentController> signInFragmentControllerProvider,
      Dc.a_2<AnalyticsTracker> analyticsTrackerProvider, Dc.a_2<Logger> loggerProvider,
      Dc.a_2<ResourceProvider> resourceProviderProvider) {
    this.signInFragmentControllerProvider = signInFragmentControllerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.loggerProvider = loggerProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  /**
   * The static setters here overwrite any earlier value and store a null argument as-is.
   */
  public static void injectLogger(SubscriptionMarketingFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectResourceProvider(SubscriptionMarketingFragment instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
