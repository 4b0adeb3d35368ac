package xe;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int showMoreCardGridWidth = R.dimen.show_more_card_grid_width;
    private DimenResources() {}
}
