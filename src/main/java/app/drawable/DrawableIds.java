package app.drawable;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int placeholder = R.drawable.placeholder;
    private DrawableIds() {}
}
