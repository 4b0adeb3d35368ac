/*
 * Assigns an AnalyticsTracker and a SignInFragmentController directly into a BaseFragment's fields
 * through static helpers, for any OttBaseViewModel subtype.
 */
package ui.fragment;

import javax.inject.Provider;
import analytics4.AnalyticsTracker;
import signin.SignInFragmentController;
import ott.android.component.shared.viewmodels.OttBaseViewModel;

public final class ViewModelFieldInjector<V extends OttBaseViewModel> {
  private final Provider<SignInFragmentController> signInFragmentManagerProvider;

  private final Provider<AnalyticsTracker> pageTrackingProvider;

  public ViewModelFieldInjector(Provider<SignInFragmentController> signInFragmentManagerProvider,
      Provider<AnalyticsTracker> pageTrackingProvider) {
    this.signInFragmentManagerProvider = signInFragmentManagerProvider;
    this.pageTrackingProvider = pageTrackingProvider;
  }

  /**
   * Writes the field directly, overwriting any earlier value, so the field must be visible from
   * this package.
   */
  public static <V extends OttBaseViewModel> void injectTelemetry(BaseFragment<V> instance,
      AnalyticsTracker pageTracking) {
    instance.pageTracking = pageTracking;
  }

  /**
   * Replaces whatever controller the fragment held; passing null clears it.
   */
  public static <V extends OttBaseViewModel> void injectReporter(BaseFragment<V> instance,
      SignInFragmentController signInFragmentManager) {
    instance.signInFragmentManager = signInFragmentManager;
  }
}
