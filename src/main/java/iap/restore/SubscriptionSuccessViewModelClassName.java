/*
 * Returns the fully qualified SubscriptionSuccessViewModel class name as a constant string.
 */
package iap.restore;

public final class SubscriptionSuccessViewModelClassName {
  public static String className() {
    return "tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel";
  }
}
