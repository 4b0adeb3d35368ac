package attributes;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int defaultBackground = R.color.default_background;
    public static final int errorBackground = R.color.error_background;
    private AttrIds() {}
}
