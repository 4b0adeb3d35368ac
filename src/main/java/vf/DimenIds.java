/*
 * Dimension resource ids for badges, icons, grid padding and spacing, and lineup card margins.
 * Callers resolve each id through Resources to get a size in pixels.
 */
package vf;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int badgeTopMargin = R.dimen.badge_top_margin;
    public static final int defaultIcon = R.dimen.default_icon;
    public static final int gridHorizontalPadding = R.dimen.grid_horizontal_padding;
    public static final int gridItemSpacing = R.dimen.grid_item_spacing;
    public static final int lineupCardTopMargin = R.dimen.lineup_card_top_margin;
    public static final int playingIcon = R.dimen.playing_icon;
    private DimenIds() {}
}
