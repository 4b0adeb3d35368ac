package common;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int colorScheme = R.color.color_scheme;
    private AttrIds() {}
}
