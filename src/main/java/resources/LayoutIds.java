/*
 * Layout ids for account dialogs, profile creation, password recovery and some TV page items.
 * Upper-case and camel-case field names mix freely.
 */
package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class LayoutIds {
    public static final int CREATE_PROFILE = R.layout.create_profile;
    public static final int DIALOG_DELETE_ACCOUNT = R.layout.dialog_delete_account;
    public static final int DIALOG_LOGIN = R.layout.dialog_login;
    public static final int DIALOG_MY_ACCOUNT = R.layout.dialog_my_account;
    public static final int DIALOG_REGISTRATION = R.layout.dialog_registration;
    public static final int DIALOG_UPDATE_EMAIL = R.layout.dialog_update_email;
    public static final int DIALOG_UPDATE_GENDER = R.layout.dialog_update_gender;
    public static final int DIALOG_UPDATE_PASSWORD = R.layout.dialog_update_password;
    public static final int DIALOG_UPDATE_POSTAL_CODE = R.layout.dialog_update_postal_code;
    /**
     * Points at a different layout from resources.Layouts.subscriptionSuccess, even though the
     * names match, so the imported class decides which screen inflates.
     */
    public static final int subscriptionSuccess = R.layout.subscription_success_confirmation_fragment_tv;
    public static final int DIALOG_FORGOT_PASSWORD = R.layout.dialog_forgot_password;
    public static final int EMAIL_SENT = R.layout.email_sent;
    public static final int INPUT_FORGOTTEN_EMAIL = R.layout.input_forgotten_email;
    /**
     * lottieText, actionButton and myViews resolve to layouts with other names. When tracing one
     * of them, search by the R name on the right.
     */
    public static final int lottieText = R.layout.navigation_animated_item;
    public static final int actionButton = R.layout.ott_show_season_item;
    public static final int myViews = R.layout.ott_fragment_my_views;
    // A page header row (ContainerBinding).
    public static final int container = R.layout.hub_header_item;
    private LayoutIds() {}
}
