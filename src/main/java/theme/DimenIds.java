/*
 * Dimension resource ids, named in mixed snake and camel case. getDimensionPixelSize or
 * dimensionResource turns an id into a size for the current screen density.
 */
package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int carousel_padding = R.dimen.carousel_padding;
    public static final int carousel_spacing = R.dimen.carousel_spacing;
    public static final int first_level_header_margin_top = R.dimen.first_level_header_margin_top;
    public static final int header_margin_top = R.dimen.header_margin_top;
    public static final int page_header_margin_bottom = R.dimen.page_header_margin_bottom;
    public static final int series_header_margin_top = R.dimen.series_header_margin_top;
    /**
     * The bottom and horizontal snackbar margins are separate resources, so they can differ.
     */
    public static final int snackbarMarginBottom = R.dimen.snackbar_margin_bottom;
    public static final int snackbarMarginHorizontal = R.dimen.snackbar_margin_horizontal;
    private DimenIds() {}
}
