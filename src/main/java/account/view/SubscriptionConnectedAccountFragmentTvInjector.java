/*
 * Contract a generated component implements to inject a SubscriptionConnectedAccountFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SubscriptionConnectedAccountFragmentTv;

public interface SubscriptionConnectedAccountFragmentTvInjector {

    void injectFragment(SubscriptionConnectedAccountFragmentTv fragment);

}
