package app.resources3;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int tabletMargin = R.dimen.tablet_margin;
    public static final int tabletMarginStart = R.dimen.tablet_margin_start;
    private DimenIds() {}
}
