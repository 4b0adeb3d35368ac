package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int accessibleTierDescription = R.drawable.accessible_tier_description;
    public static final int memberTierDescription = R.drawable.member_tier_description;
    public static final int premiumTierDescription = R.drawable.premium_tier_description;
    public static final int selectedInfoText = R.string.selected_info_text;
    private DrawableIds2() {}
}
