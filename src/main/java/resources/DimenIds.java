package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int disabledAlpha = R.dimen.disabled_alpha;
    private DimenIds() {}
}
