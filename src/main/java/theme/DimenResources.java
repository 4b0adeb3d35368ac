package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int defaultHeight = R.dimen.default_height;
    private DimenResources() {}
}
