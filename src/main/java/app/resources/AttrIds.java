/*
 * Exposes colour resource ids, plus one theme attribute, under short names.
 */
package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    /**
     * These entries are R.color ids, resolved with a colour lookup.
     */
    public static final int buttonBackground = R.color.button_background;
    public static final int buttonFocusedBackground = R.color.button_focused_background;
    public static final int defaultContainer = R.color.default_container;
    public static final int defaultText = R.color.default_text;
    public static final int divider = R.color.divider;
    public static final int filterItem = R.color.filter_item;
    public static final int filterText = R.color.filter_text;
    public static final int focusedContainer = R.color.focused_container;
    public static final int highlightedText = R.color.highlighted_text;
    public static final int selectedContainer = R.color.selected_container;
    /**
     * This one is an R.attr id, so it must be resolved through the theme, not as a colour.
     */
    public static final int textAppearance = R.attr.textAppearance;
    private AttrIds() {}
}
