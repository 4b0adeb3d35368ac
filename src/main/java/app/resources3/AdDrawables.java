/*
 * Exposes drawable resource ids for placeholders, icons, backgrounds and search-bar states. Most
 * entries are R.drawable, but two are not.
 */
package app.resources3;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AdDrawables {
    /**
     * AVATAR_PLACEHOLDER and avatar_placeholder hold the same id, so either name loads the same
     * image.
     */
    public static final int AVATAR_PLACEHOLDER = R.drawable.avatar_placeholder;
    /**
     * This is an R.color id, not a drawable, so it needs a colour lookup even though the name
     * suggests an icon.
     */
    public static final int ICON = R.color.icon;
    public static final int ad_placeholder = R.drawable.ad_placeholder;
    public static final int avatar_placeholder = R.drawable.avatar_placeholder;
    public static final int award = R.drawable.award;
    public static final int balloon = R.drawable.balloon;
    public static final int columnTagIcon = R.drawable.column_tag_icon;
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int divider = R.drawable.divider;
    public static final int emptyIcon = R.drawable.empty_icon;
    /**
     * A string resource id, not a drawable.
     */
    public static final int errorActionIcon = R.string.error_action_icon;
    public static final int filterIcon = R.drawable.filter_icon;
    public static final int focusedBackground = R.drawable.focused_background;
    public static final int gradient_gray1 = R.drawable.gradient_gray1;
    public static final int gradient_gray2 = R.drawable.gradient_gray2;
    public static final int gridTagIcon = R.drawable.grid_tag_icon;
    public static final int ic_continue_watching = R.drawable.ic_continue_watching;
    public static final int ic_find = R.drawable.ic_find;
    public static final int ic_logout = R.drawable.ic_logout;
    public static final int ic_notification = R.drawable.ic_notification;
    public static final int iconDrawable = R.drawable.icon_drawable;
    public static final int info = R.drawable.info;
    public static final int link_icon = R.drawable.link_icon;
    public static final int placeholder = R.drawable.placeholder;
    public static final int placeholderAvatar = R.drawable.placeholder_avatar;
    public static final int placeholderImage = R.drawable.placeholder_image;
    public static final int premiumBadgeBackground = R.drawable.premium_badge_background;
    public static final int searchIcon = R.drawable.search_icon;
    /**
     * The focused search-bar background is a separate resource from the normal one, so focus
     * changes have to switch between them.
     */
    public static final int search_bar_background = R.drawable.search_bar_background;
    public static final int search_bar_background_focused = R.drawable.search_bar_background_focused;
    public static final int snackbarBackground = R.drawable.snackbar_background;
    public static final int unfocusedForeground = R.drawable.unfocused_foreground;
    private AdDrawables() {}
}
