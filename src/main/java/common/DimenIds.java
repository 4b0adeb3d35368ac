package common;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int carouselSpacing = R.dimen.carousel_spacing;
    public static final int dialogWidth = R.dimen.dialog_width;
    private DimenIds() {}
}
