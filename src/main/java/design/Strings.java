package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int premiumTagLabel = R.string.premium_tag_label;
    private Strings() {}
}
