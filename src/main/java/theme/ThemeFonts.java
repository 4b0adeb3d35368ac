package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ThemeFonts {
    public static final int boldFont = R.font.bold_font;
    private ThemeFonts() {}
}
