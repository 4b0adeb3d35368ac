package dimens;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int itemSpacing = R.dimen.item_spacing;
    private DimenIds() {}
}
