package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Themes {
    public static final int dialog = R.style.dialog;
    private Themes() {}
}
