package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Colors {
    public static final int alertColor = R.color.alert_color;
    public static final int premiumTagIcon = R.color.premium_tag_icon;
    public static final int premiumTagText = R.color.premium_tag_text;
    private Colors() {}
}
