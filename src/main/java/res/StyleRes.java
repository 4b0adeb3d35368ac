package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StyleRes {
    public static final int CastControllerTheme = R.style.cast_controller_theme;
    private StyleRes() {}
}
