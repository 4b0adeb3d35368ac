/*
 * Contract a generated component implements to inject a SubscriptionEmailConfirmationFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SubscriptionEmailConfirmationFragmentTv;

public interface SubscriptionEmailConfirmationFragmentTvInjector {

    void injectFragment(SubscriptionEmailConfirmationFragmentTv fragment);

}
