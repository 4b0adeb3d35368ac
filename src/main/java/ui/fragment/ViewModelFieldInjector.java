package ui.fragment;

import javax.inject.Provider;
import analytics4.AnalyticsTracker;
import signin.SignInFragmentController;
import ott.android.component.shared.viewmodels.OttBaseViewModel;

/**
 * Sets BaseFragment fields directly, so those fields must stay accessible from this package.
 */
public final class ViewModelFieldInjector<V extends OttBaseViewModel> {
  private final Provider<SignInFragmentController> reporterProvider;

  private final Provider<AnalyticsTracker> telemetryProvider;

  public ViewModelFieldInjector(Provider<SignInFragmentController> reporterProvider,
      Provider<AnalyticsTracker> telemetryProvider) {
    this.reporterProvider = reporterProvider;
    this.telemetryProvider = telemetryProvider;
  }

  /**
   * The AnalyticsTracker is stored in pageTracking.
   */
  public static <V extends OttBaseViewModel> void injectTelemetry(BaseFragment<V> instance,
      AnalyticsTracker telemetry) {
    instance.pageTracking = telemetry;
  }

  /**
   * The SignInFragmentController is stored in signInFragmentManager.
   */
  public static <V extends OttBaseViewModel> void injectReporter(BaseFragment<V> instance,
      SignInFragmentController reporter) {
    instance.signInFragmentManager = reporter;
  }
}
