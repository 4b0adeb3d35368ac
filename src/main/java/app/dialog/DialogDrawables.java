package app.dialog;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DialogDrawables {
    public static final int errorIcon = R.drawable.error_icon;
    private DialogDrawables() {}
}
