/*
 * Exposes dimension resource ids for rows, grids, carousels, badges, icons and navigation offsets.
 */
package app.resources3;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ResDimen {
    /**
     * ITEM_SPACING and itemSpacing hold the same id, so the two names always give the same size.
     */
    public static final int ITEM_SPACING = R.dimen.item_spacing;
    public static final int ROW_TOP_PADDING = R.dimen.row_top_padding;
    public static final int backgroundHeaderHeight = R.dimen.background_header_height;
    public static final int badgeMinHeight = R.dimen.badge_min_height;
    public static final int buttonSize = R.dimen.button_size;
    /**
     * The carousel keeps two sets of guidelines, one for the home screen and one for other pages,
     * each with its own start, end and top values.
     */
    public static final int carousel_end_guideline = R.dimen.carousel_end_guideline;
    /**
     * Like the other entries, this is an R.dimen id, so a bias used as a fraction is still read
     * through the dimension lookup.
     */
    public static final int carousel_home_content_bias = R.dimen.carousel_home_content_bias;
    public static final int carousel_home_end_guideline = R.dimen.carousel_home_end_guideline;
    public static final int carousel_home_start_guideline = R.dimen.carousel_home_start_guideline;
    public static final int carousel_home_top_guideline = R.dimen.carousel_home_top_guideline;
    public static final int carousel_start_guideline = R.dimen.carousel_start_guideline;
    public static final int carousel_top_guideline = R.dimen.carousel_top_guideline;
    /**
     * The collapsed row padding is separate from ROW_TOP_PADDING, so the two row states can space
     * differently.
     */
    public static final int collapsedRowPaddingTop = R.dimen.collapsed_row_padding_top;
    public static final int defaultSpacing = R.dimen.default_spacing;
    public static final int gridEdgeSpacing = R.dimen.grid_edge_spacing;
    public static final int gridInnerSpacing = R.dimen.grid_inner_spacing;
    public static final int gridItemSpacing = R.dimen.grid_item_spacing;
    public static final int gridTopSpacing = R.dimen.grid_top_spacing;
    public static final int hubBackgroundHeight = R.dimen.hub_background_height;
    public static final int iconSize = R.dimen.icon_size;
    public static final int iconStartPadding = R.dimen.icon_start_padding;
    public static final int itemSpacing = R.dimen.item_spacing;
    public static final int liveEventTopPadding = R.dimen.live_event_top_padding;
    public static final int message_spacing = R.dimen.message_spacing;
    /**
     * Two offsets, one for the collapsed navigation and one for the expanded navigation, each
     * resolved separately.
     */
    public static final int navCollapsedOffset = R.dimen.nav_collapsed_offset;
    public static final int navExpandedOffset = R.dimen.nav_expanded_offset;
    public static final int page_header_text_size = R.dimen.page_header_text_size;
    /**
     * The row header has separate heights for the collapsed and expanded states; its text size is
     * a separate resource.
     */
    public static final int row_header_collapsed_height = R.dimen.row_header_collapsed_height;
    public static final int row_header_expanded_height = R.dimen.row_header_expanded_height;
    public static final int row_header_text_size = R.dimen.row_header_text_size;
    public static final int spacing = R.dimen.spacing;
    private ResDimen() {}
}
