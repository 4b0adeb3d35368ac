package sharedresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int featured = R.string.featured;
    public static final int locked = R.string.locked;
    public static final int progress_suffix = R.string.progress_suffix;
    public static final int promotion_label = R.string.promotion_label;
    private AppStrings() {}
}
