package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class FontIds {
    public static final int emailFont = R.font.email_font;
    public static final int row_header_font = R.font.row_header_font;
    public static final int search_font = R.font.search_font;
    public static final int sponsor_title_font = R.font.sponsor_title_font;
    private FontIds() {}
}
