/*
 * Holds R.string ids, not drawables: the descriptions of the accessible, member and premium tiers,
 * and an info text for a selected item.
 */
package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int accessibleTierDescription = R.string.accessible_tier_description;
    public static final int memberTierDescription = R.string.member_tier_description;
    public static final int premiumTierDescription = R.string.premium_tier_description;
    public static final int selectedInfoText = R.string.selected_info_text;
    private DrawableIds2() {}
}
