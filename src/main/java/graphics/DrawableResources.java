package graphics;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int clock = R.drawable.clock;
    private DrawableResources() {}
}
