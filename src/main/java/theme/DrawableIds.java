/*
 * Drawable resource ids. app.ui.resources also has a class named DrawableIds with different
 * fields, so the import decides which set a file reads.
 */
package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int alertIcon = R.drawable.alert_icon;
    public static final int emptyStateIcon = R.drawable.empty_state_icon;
    public static final int emptyStateImage = R.drawable.empty_state_image;
    public static final int end_icon = R.drawable.end_icon;
    public static final int logo_placeholder = R.drawable.logo_placeholder;
    public static final int secondary_end_icon = R.drawable.secondary_end_icon;
    private DrawableIds() {}
}
