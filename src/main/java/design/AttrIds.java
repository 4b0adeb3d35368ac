package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int premiumBadgeTint = R.color.premium_badge_tint;
    public static final int standardBadgeTint = R.color.standard_badge_tint;
    private AttrIds() {}
}
