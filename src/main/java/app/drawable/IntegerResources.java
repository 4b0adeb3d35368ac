package app.drawable;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IntegerResources {
    public static final int iconSize = R.integer.icon_size;
    private IntegerResources() {}
}
