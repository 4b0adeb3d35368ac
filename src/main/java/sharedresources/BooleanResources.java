package sharedresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class BooleanResources {
    public static final int is_tablet = R.bool.is_tablet;
    private BooleanResources() {}
}
