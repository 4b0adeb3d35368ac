package shared;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int chevronDrawable = R.drawable.chevron_drawable;
    public static final int icon = R.drawable.icon;
    public static final int primaryButton = R.drawable.primary_button;
    public static final int underlineLink = R.drawable.underline_link;
    private DrawableIds() {}
}
