package app.res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StyleIds {
    public static final int AlertDialogCustom = R.style.alert_dialog_custom;
    private StyleIds() {}
}
