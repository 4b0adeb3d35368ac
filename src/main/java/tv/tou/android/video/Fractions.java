package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Fractions {
    public static final int recommendationItemWidth = R.fraction.recommendation_item_width;
    private Fractions() {}
}
