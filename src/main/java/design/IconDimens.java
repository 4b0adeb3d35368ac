package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IconDimens {
    public static final int iconSize = R.integer.icon_size;
    private IconDimens() {}
}
