package app.ui.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IntegerIds {
    public static final int iconBounds = R.integer.icon_bounds;
    private IntegerIds() {}
}
