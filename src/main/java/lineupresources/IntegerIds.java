package lineupresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IntegerIds {
    public static final int titleMaxLines = R.integer.title_max_lines;
    private IntegerIds() {}
}
