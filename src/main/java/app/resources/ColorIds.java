package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ColorIds {
    public static final int header_text = R.color.header_text;
    private ColorIds() {}
}
