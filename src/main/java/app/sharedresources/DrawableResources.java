package app.sharedresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int ic_favourites = R.drawable.ic_favourites;
    public static final int ic_live = R.drawable.ic_live;
    private DrawableResources() {}
}
