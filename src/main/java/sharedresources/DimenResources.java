package sharedresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int search_card_width = R.dimen.search_card_width;
    private DimenResources() {}
}
