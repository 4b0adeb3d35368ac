package app.dialog;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DialogIds {
    public static final int title = R.string.title;
    private DialogIds() {}
}
