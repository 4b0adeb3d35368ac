/*
 * Aliases the app's account and error messages as R.string ids for the res package. This class
 * shares its simple name with resources.Strings, so the import decides which set a caller sees.
 */
package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int genericError = R.string.generic_error;
    public static final int loginInProgress = R.string.login_in_progress;
    public static final int loginSuccess = R.string.login_success;
    public static final int logoutSuccess = R.string.logout_success;
    public static final int shortTokenPolicyUpdated = R.string.short_token_policy_updated;
    public static final int userRoleFormat = R.string.user_role_format;
    private Strings() {}
}
