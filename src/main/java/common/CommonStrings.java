package common;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class CommonStrings {
    public static final int signedOutLabel = R.string.signed_out_label;
    private CommonStrings() {}
}
