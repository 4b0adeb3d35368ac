package app.resources2;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int lineupSpacing = R.dimen.lineup_spacing;
    private DimenIds() {}
}
