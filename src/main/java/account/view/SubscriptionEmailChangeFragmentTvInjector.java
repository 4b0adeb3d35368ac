/*
 * Contract a generated component implements to inject a SubscriptionEmailChangeFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SubscriptionEmailChangeFragmentTv;

public interface SubscriptionEmailChangeFragmentTvInjector {

    void injectFragment(SubscriptionEmailChangeFragmentTv fragment);

}
