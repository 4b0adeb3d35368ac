package components;

import tv.tou.android.R;

// Resource aliases: icons of the message banners.
public final class Icons {
    public static final int action = R.drawable.message_action_icon;
    private Icons() {}
}
