package common;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringIds {
    public static final int negativeButtonLabel = R.string.negative_button_label;
    public static final int positiveButtonLabel = R.string.positive_button_label;
    private StringIds() {}
}
