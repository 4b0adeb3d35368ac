package designsystem;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int LEFT_SUBTITLE_STYLE = R.style.left_subtitle_style;
    private SnackbarColors() {}
}
