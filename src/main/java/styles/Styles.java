package styles;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Styles {
    public static final int dialogTheme = R.style.dialog_theme;
    private Styles() {}
}
