package app.design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int iconDrawable = R.drawable.icon_drawable;
    private DrawableIds() {}
}
