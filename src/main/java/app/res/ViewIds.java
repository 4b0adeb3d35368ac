/*
 * Exposes string resource ids, under short names, for the login, account and logout texts that the
 * screens show.
 */
package app.res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    /**
     * All of these are R.string ids despite the class name, so they go to getString or setText,
     * not to findViewById.
     */
    public static final int badCredentials = R.string.bad_credentials;
    public static final int cancel = R.string.cancel;
    public static final int emailRequired = R.string.email_required_error;
    public static final int femaleLabel = R.string.female_label;
    public static final int genericError = R.string.generic_error;
    public static final int internalError = R.string.internal_error;
    public static final int invalidEmail = R.string.invalid_email;
    /**
     * The resource itself is named in camel case, unlike its neighbours.
     */
    public static final int invalidPassword = R.string.invalidPassword;
    public static final int loginTitle = R.string.login_title;
    public static final int logoutConfirm = R.string.logout_confirm;
    public static final int logoutMessage = R.string.logout_message;
    public static final int maleLabel = R.string.male_label;
    public static final int myAccountTitle = R.string.my_account_title;
    public static final int unspecifiedLabel = R.string.unspecified_label;
    private ViewIds() {}
}
