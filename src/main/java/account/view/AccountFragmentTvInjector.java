/*
 * Contract that a generated component is cast to so it can inject an AccountFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.AccountFragmentTv;

public interface AccountFragmentTvInjector {

    void injectFragment(AccountFragmentTv fragment);

}
