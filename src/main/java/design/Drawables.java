package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Drawables {
    public static final int emailAlertIcon = R.drawable.email_alert_icon;
    public static final int premiumTagBackground = R.drawable.premium_tag_background;
    public static final int premiumTagIcon = R.drawable.premium_tag_icon;
    private Drawables() {}
}
