/*
 * Names six R.drawable ids: a default glow, a gradient placeholder, and icons for headers,
 * dialogs, email and warnings. Each is an int resource id to resolve through a Context.
 */
package drawables;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int defaultGlow = R.drawable.default_glow;
    public static final int gradientPlaceholder = R.drawable.gradient_placeholder;
    public static final int headerIcon = R.drawable.header_icon;
    public static final int dialogIcon = R.drawable.dialog_icon;
    public static final int emailIcon = R.drawable.email_icon;
    public static final int warning = R.drawable.warning;
    private DrawableIds() {}
}
