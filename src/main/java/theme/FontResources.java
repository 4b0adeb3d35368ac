package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class FontResources {
    public static final int searchFont = R.font.search_font;
    private FontResources() {}
}
