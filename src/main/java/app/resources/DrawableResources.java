package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int ic_lineup_plus = R.drawable.ic_lineup_plus;
    private DrawableResources() {}
}
