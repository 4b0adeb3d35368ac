package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class BooleanResources {
    public static final int gridLayout = R.bool.grid_layout;
    private BooleanResources() {}
}
