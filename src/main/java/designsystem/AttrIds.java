package designsystem;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int activeText = R.color.active_text;
    public static final int headerTextColor = R.color.header_text_color;
    public static final int normalText = R.color.normal_text;
    public static final int sponsorLabelColor = R.color.sponsor_label_color;
    private AttrIds() {}
}
