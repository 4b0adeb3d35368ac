/*
 * Contract a generated component implements to inject a SubscriptionSuccessConfirmationFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SubscriptionSuccessConfirmationFragmentTv;

public interface SubscriptionSuccessConfirmationFragmentTvInjector {

    void injectFragment(SubscriptionSuccessConfirmationFragmentTv fragment);

}
