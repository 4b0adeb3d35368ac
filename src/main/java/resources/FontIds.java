package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class FontIds {
    public static final int bold = R.font.bold;
    public static final int emphasisFont = R.font.emphasis_font;
    private FontIds() {}
}
