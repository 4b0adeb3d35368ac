/*
 * Contract a generated component implements to inject a SignUpFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SignUpFragmentTv;

public interface SignUpFragmentTvInjector {

    void injectFragment(SignUpFragmentTv fragment);

}
