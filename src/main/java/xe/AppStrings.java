package xe;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int createAccountText = R.string.create_account_text;
    public static final int signInText = R.string.sign_in_text;
    private AppStrings() {}
}
