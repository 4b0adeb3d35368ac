/*
 * Constant aliases for six drawable resource IDs. The private constructor keeps the class from
 * being instantiated.
 */
package app.drawables;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int cardPlaceholder = R.drawable.card_placeholder;
    public static final int emptyStateIcon = R.drawable.empty_state_icon;
    public static final int homeIcon = R.drawable.home_icon;
    public static final int profileIcon = R.drawable.profile_icon;
    public static final int progressDisabled = R.drawable.progress_disabled;
    public static final int progressEnabled = R.drawable.progress_enabled;
    private DrawableIds() {}
}
