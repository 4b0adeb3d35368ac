/*
 * Returns the fully qualified SubscriptionOfferViewModel class name as a constant string.
 */
package iap.restore;

public final class SubscriptionOfferViewModelClassName {
  public static String className() {
    return "tv.tou.android.calnotor.viewmodels.SubscriptionOfferViewModel";
  }
}
