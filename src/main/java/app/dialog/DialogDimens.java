package app.dialog;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DialogDimens {
    public static final int SUBTITLE_LEFT_MARGIN = R.dimen.subtitle_left_margin;
    public static final int dialogWidth = R.dimen.dialog_width;
    public static final int messageBlockWidth = R.dimen.message_block_width;
    private DialogDimens() {}
}
