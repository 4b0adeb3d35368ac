/*
 * Gathers the app's integer resource ids under one holder, so code outside the R package reads
 * them through these constants; each number is looked up at run time, for example with
 * Resources.getInteger.
 */
package app.resources3;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ResInteger {
    /**
     * Like every field here, this holds the resource's id, not its number, so a
     * configuration-specific value file can change the number while this id stays the same.
     */
    public static final int carousel_collapsed_height = R.integer.carousel_collapsed_height;
    public static final int carousel_expanded_height = R.integer.carousel_expanded_height;
    public static final int carousel_home_caption_max_lines = R.integer.carousel_home_caption_max_lines;
    public static final int carousel_home_subtitle_max_lines = R.integer.carousel_home_subtitle_max_lines;
    public static final int carousel_max_lines = R.integer.carousel_max_lines;
    /**
     * From here the Java names switch to camelCase while the resource names stay snake_case, so
     * search by either spelling.
     */
    public static final int gridColumnCount = R.integer.grid_column_count;
    public static final int gridVerticalSpacing = R.integer.grid_vertical_spacing;
    public static final int ixmeTroPosition = R.integer.ixme_tro_position;
    public static final int maxLength = R.integer.max_length;
    public static final int navigation_focus_delay = R.integer.navigation_focus_delay;
    public static final int search_bar_top_margin = R.integer.search_bar_top_margin;
    public static final int search_bar_top_margin_nav_focused = R.integer.search_bar_top_margin_nav_focused;
    public static final int search_grid_vertical_spacing = R.integer.search_grid_vertical_spacing;
    public static final int snackbar_item_max_length = R.integer.snackbar_item_max_length;
    public static final int verticalSpacing = R.integer.vertical_spacing;
    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ResInteger() {}
}
