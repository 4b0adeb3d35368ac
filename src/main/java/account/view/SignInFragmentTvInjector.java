/*
 * Contract a generated component implements to inject a SignInFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SignInFragmentTv;

public interface SignInFragmentTvInjector {

    void injectFragment(SignInFragmentTv fragment);

}
