/*
 * Contract that the Hilt base class casts its component to, so the component can inject the
 * success dialog.
 */
package tv.tou.android.calnotor.views;

public interface SubscriptionSuccessDialogInjector {
  void injectFragment(SubscriptionSuccessDialogFragment fragment);
}
