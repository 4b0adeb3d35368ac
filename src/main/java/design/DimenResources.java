package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int cardWidth = R.dimen.card_width;
    private DimenResources() {}
}
