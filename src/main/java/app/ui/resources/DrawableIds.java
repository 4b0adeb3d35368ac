package app.ui.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int premiumAccessible = R.drawable.premium_accessible;
    public static final int premiumRestricted = R.drawable.premium_restricted;
    private DrawableIds() {}
}
