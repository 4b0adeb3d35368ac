package localization;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int EASTER_EGG_SUBSCRIPTION_TITLE = R.string.easter_egg_subscription_title;
    public static final int mockSwitchToastMessage = R.string.mock_switch_toast_message;
    private Strings() {}
}
