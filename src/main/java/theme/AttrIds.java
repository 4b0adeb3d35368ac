/*
 * Colour resource ids and theme attribute ids under one class. styleattrs.AttrIds, styles.AttrIds
 * and app.ui.resources.AttrIds share the simple name, so the import decides which set a file sees.
 * R.color ids load directly, while R.attr ids must be resolved against a theme first.
 */
package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    /**
     * COLOR_SCHEME and colorScheme hold the same id, so either name reaches one resource.
     */
    public static final int COLOR_SCHEME = R.color.color_scheme;
    /**
     * buttonStyle, defaultBarColor, defaultColor, defaultTitleColor, headerLayout and
     * tabAccentColor are R.attr ids. Their value comes through resolveAttribute or
     * obtainStyledAttributes on a theme, not a direct colour lookup.
     */
    public static final int buttonStyle = R.attr.buttonStyle;
    public static final int colorScheme = R.color.color_scheme;
    public static final int colorSchemeAttr = R.color.color_scheme_attr;
    public static final int coloredText = R.color.colored_text;
    public static final int defaultBarColor = R.attr.defaultBarColor;
    public static final int defaultColor = R.attr.defaultColor;
    public static final int defaultTitleColor = R.attr.defaultTitleColor;
    public static final int focused = R.color.focused_container;
    public static final int focusedError = R.color.alert_color;
    public static final int focusedTextColor = R.color.focused_text_color;
    public static final int focused_button_background = R.color.focused_button_background;
    public static final int headerLayout = R.attr.headerLayout;
    public static final int header_icon_tint = R.color.header_icon_tint;
    public static final int imageTint = R.color.image_tint;
    public static final int info_title_color = R.color.info_title_color;
    public static final int pipe_color = R.color.info_title_pipe_color;
    public static final int primary_text = R.color.primary_text;
    public static final int refresh_indicator = R.color.refresh_indicator;
    public static final int searchBackground = R.color.search_background;
    public static final int swipeRefreshColor = R.color.swipe_refresh_color;
    /**
     * Holds the same id as swipeRefreshColor.
     */
    public static final int swipe_refresh_color = R.color.swipe_refresh_color;
    public static final int tabAccentColor = R.attr.tabAccentColor;
    public static final int titleTextColor = R.color.title_text_color;
    public static final int unfocused = R.color.default_container;
    public static final int unfocusedBackgroundColor = R.color.unfocused_background_color;
    public static final int unfocusedTextColor = R.color.unfocused_text_color;
    private AttrIds() {}
}
