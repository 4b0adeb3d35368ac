package app.sharedresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class BooleanResources {
    public static final int shortcuts_enabled = R.bool.shortcuts_enabled;
    private BooleanResources() {}
}
