/*
 * Names dimension resource ids for heights, maximum and minimum widths and a swimlane width. Each
 * field is an id, not a size, and must be resolved through Resources to get a pixel value.
 */
package component.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int DEFAULT_HEIGHT = R.dimen.default_height;
    public static final int DEFAULT_WIDTH = R.dimen.default_width;
    public static final int HEIGHT_BIGGER = R.dimen.height_bigger;
    public static final int HEIGHT_DEFAULT = R.dimen.height_default;
    public static final int HEIGHT_SMALLER = R.dimen.height_smaller;
    public static final int MAX_HEIGHT_BIGGER = R.dimen.max_height_bigger;
    public static final int MAX_HEIGHT_DEFAULT = R.dimen.max_height_default;
    public static final int MAX_WIDTH_BIGGER = R.dimen.max_width_bigger;
    public static final int MAX_WIDTH_DEFAULT = R.dimen.max_width_default;
    public static final int MIN_WIDTH_BIGGER = R.dimen.min_width_bigger;
    public static final int MIN_WIDTH_DEFAULT = R.dimen.min_width_default;
    public static final int MIN_WIDTH_SMALLER = R.dimen.min_width_smaller;
    public static final int SWIMLANE_WIDTH = R.dimen.swimlane_width;
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private DimenResources() {}
}
