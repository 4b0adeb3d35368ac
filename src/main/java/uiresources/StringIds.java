package uiresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringIds {
    public static final int dismissButtonLabel = R.string.dismiss_button_label;
    private StringIds() {}
}
