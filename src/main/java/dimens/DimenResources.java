/*
 * Names R.dimen ids for the grid's window alignment offset, three header heights (smaller, default
 * and bigger), the header image height and the pager page margin. Each header height is a separate
 * id for a caller to choose.
 */
package dimens;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int gridWindowAlignmentOffset = R.dimen.grid_window_alignment_offset;
    public static final int headerHeightBigger = R.dimen.header_height_bigger;
    public static final int headerHeightDefault = R.dimen.header_height_default;
    public static final int headerHeightSmaller = R.dimen.header_height_smaller;
    public static final int headerImageHeight = R.dimen.header_image_height;
    public static final int pagerPageMargin = R.dimen.pager_page_margin;
    private DimenResources() {}
}
