package app.dialog;

import tv.tou.android.R;

// Resource aliases of the app dialogs' texts.
public final class DialogStrings {
    public static final int exitTitle = R.string.exit_title;
    public static final int exitMessage = R.string.exit_description;
    private DialogStrings() {}
}
