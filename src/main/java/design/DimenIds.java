/*
 * Names R.dimen ids for the focused elevation, navigation item spacing, a negative button margin,
 * badge padding and sizes, and a title margin. Each field holds a resource id, not a size, so
 * callers resolve it through Resources.
 */
package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int focusedElevation = R.dimen.focused_elevation;
    public static final int navigationItemSpacing = R.dimen.navigation_item_spacing;
    public static final int negativeButtonStartMargin = R.dimen.negative_button_start_margin;
    public static final int premiumBadgePadding = R.dimen.premium_badge_padding;
    public static final int premiumBadgeSize = R.dimen.premium_badge_size;
    public static final int standardBadgeSize = R.dimen.standard_badge_size;
    public static final int titleTopMargin = R.dimen.title_top_margin;
    private DimenIds() {}
}
