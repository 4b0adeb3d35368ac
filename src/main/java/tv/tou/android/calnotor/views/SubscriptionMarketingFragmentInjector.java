/*
 * Contract that the Hilt base class casts its component to, so the component can inject the
 * marketing fragment.
 */
package tv.tou.android.calnotor.views;

public interface SubscriptionMarketingFragmentInjector {
  void injectFragment(SubscriptionMarketingFragment fragment);
}
