package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringRes {
    public static final int castDialogMessage = R.string.cast_dialog_message;
    public static final int castDisconnectButton = R.string.cast_disconnect_button;
    private StringRes() {}
}
