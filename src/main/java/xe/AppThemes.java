package xe;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppThemes {
    public static final int CustomDialogStyle = R.style.custom_dialog_style;
    private AppThemes() {}
}
