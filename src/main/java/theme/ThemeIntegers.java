package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ThemeIntegers {
    public static final int tagIconSize = R.integer.tag_icon_size;
    private ThemeIntegers() {}
}
