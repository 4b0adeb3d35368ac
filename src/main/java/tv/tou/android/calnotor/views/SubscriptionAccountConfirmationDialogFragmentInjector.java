/*
 * Contract that the Hilt base class casts its component to, so the component can inject this
 * dialog fragment.
 */
package tv.tou.android.calnotor.views;

public interface SubscriptionAccountConfirmationDialogFragmentInjector {
  void injectFragment(SubscriptionAccountConfirmationDialogFragment fragment);
}
