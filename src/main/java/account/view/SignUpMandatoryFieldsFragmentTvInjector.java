/*
 * Contract a generated component implements to inject a SignUpMandatoryFieldsFragmentTv.
 */
package account.view;

import tv.tou.android.authentication.views.SignUpMandatoryFieldsFragmentTv;

public interface SignUpMandatoryFieldsFragmentTvInjector {

    void injectFragment(SignUpMandatoryFieldsFragmentTv fragment);

}
