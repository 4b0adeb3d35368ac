package designsystem;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ThemeResources {
    public static final int dialogTheme = R.style.dialog_theme;
    private ThemeResources() {}
}
