package designsystem;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int cardSpacing = R.dimen.card_spacing;
    public static final int gridGutter = R.dimen.grid_gutter;
    private DimenResources() {}
}
