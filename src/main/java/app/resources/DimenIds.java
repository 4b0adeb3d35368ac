/*
 * Exposes dimension resource ids for logo margins, calendar and filter-row padding, and section
 * spacing.
 */
package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    /**
     * Both logo margins are separate resources, so the two values can differ.
     */
    public static final int LOGO_MARGIN = R.dimen.logo_margin;
    public static final int LOGO_MARGIN_ANDROID = R.dimen.logo_margin_android;
    public static final int buttonTextBottomPadding = R.dimen.button_text_bottom_padding;
    public static final int calendarBottomPadding = R.dimen.calendar_bottom_padding;
    public static final int calendarItemSpacing = R.dimen.calendar_item_spacing;
    public static final int filterRowTopPadding = R.dimen.filter_row_top_padding;
    /**
     * Every entry is an R.dimen id, to be resolved with getDimensionPixelSize or a similar call,
     * whatever its naming style.
     */
    public static final int header_bottom_padding = R.dimen.header_bottom_padding;
    public static final int header_top_padding = R.dimen.header_top_padding;
    public static final int iconSpacing = R.dimen.icon_spacing;
    public static final int monthLabelVerticalPadding = R.dimen.month_label_vertical_padding;
    public static final int sectionPadding = R.dimen.section_padding;
    public static final int sectionSpacing = R.dimen.section_spacing;
    private DimenIds() {}
}
