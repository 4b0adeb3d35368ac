package designresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int cardElevation = R.dimen.card_elevation;
    public static final int cardRadius = R.dimen.card_radius;
    private DimenIds() {}
}
