package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ButtonResIds {
    public static final int underline_button = R.id.underline_button;
    private ButtonResIds() {}
}
