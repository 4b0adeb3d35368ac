package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ButtonStringIds {
    public static final int cancelText = R.string.cancel_text;
    public static final int disconnectText = R.string.disconnect_text;
    private ButtonStringIds() {}
}
