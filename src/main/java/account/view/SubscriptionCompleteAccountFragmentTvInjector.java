/*
 * Contract a generated component implements to inject a SubscriptionCompleteAccountFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SubscriptionCompleteAccountFragmentTv;

public interface SubscriptionCompleteAccountFragmentTvInjector {

    void injectFragment(SubscriptionCompleteAccountFragmentTv fragment);

}
