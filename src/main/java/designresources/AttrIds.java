package designresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int cardBackground = R.color.card_background;
    public static final int seeMoreIconTint = R.color.see_more_icon_tint;
    private AttrIds() {}
}
