package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int backgroundMargin = R.dimen.background_margin;
    public static final int spacing = R.dimen.spacing;
    public static final int topPadding = R.dimen.top_padding;
    private DimenResources() {}
}
