/*
 * Exposes string ids from the app's R class under camel-case names, with an underscore between the
 * screen prefix and the message, for example deleteAccount_enterValidEmail for
 * delete_account_enter_valid_email.
 */
package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Label {
    public static final int cancel = R.string.cancel;
    public static final int deleteAccount_action_yes = R.string.delete_account_action_yes;
    public static final int deleteAccount_confirmation_message = R.string.delete_account_confirmation_message;
    public static final int deleteAccount_confirmation_title = R.string.delete_account_confirmation_title;
    public static final int deleteAccount_enterValidEmail = R.string.delete_account_enter_valid_email;
    public static final int enterEmailAddress = R.string.enter_email_address;
    /**
     * A separate resource from deleteAccount_enterValidEmail, so each prompt can be worded on its
     * own.
     */
    public static final int enterValidEmail = R.string.enter_valid_email;
    /**
     * The forgotPassword ids hold six messages: two for a sent or resent email and four for
     * failures.
     */
    public static final int forgotPassword_authError_message = R.string.forgot_password_auth_error_message;
    public static final int forgotPassword_emailNotFound_message = R.string.forgot_password_email_not_found_message;
    public static final int forgotPassword_emailSent_message = R.string.forgot_password_email_sent_message;
    public static final int forgotPassword_invalidAppRequestError_message = R.string.forgot_password_invalid_app_request_error_message;
    public static final int forgotPassword_networkError_message = R.string.forgot_password_network_error_message;
    public static final int forgotPassword_resent_message = R.string.forgot_password_resent_message;
    private Label() {}
}
