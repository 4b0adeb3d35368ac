/*
 * Names ten R.drawable ids under shorter names: play, locked, premium, member, trailer, favorite,
 * arrow, navigation and default end icons. Each field holds an int resource id, so a caller needs
 * a Context or Resources to turn it into a Drawable.
 */
package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int defaultEndIcon = R.drawable.default_end_icon;
    public static final int ic_arrow_right = R.drawable.ic_arrow_right;
    public static final int iconLocked = R.drawable.icon_locked;
    public static final int iconPlay = R.drawable.icon_play;
    public static final int iconPremium = R.drawable.icon_premium;
    public static final int memberIcon = R.drawable.member_icon;
    public static final int navigationItemIcon = R.drawable.navigation_item_icon;
    public static final int notFavoriteIcon = R.drawable.not_favorite_icon;
    public static final int premiumIcon = R.drawable.premium_icon;
    public static final int trailerIcon = R.drawable.trailer_icon;
    private DrawableIds() {}
}
