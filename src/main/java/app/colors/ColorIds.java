package app.colors;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ColorIds {
    public static final int surface = R.color.surface;
    private ColorIds() {}
}
