package messages;

import tv.tou.android.R;

// Resource aliases: the sign-in messages the TV sign-in view model shows.
public final class SignInMessages {
    public static final int fetchUserFailed = R.string.sign_in_fetch_user_failed;
    private SignInMessages() {}
}
