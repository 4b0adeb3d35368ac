/*
 * Aliases four card-size dimension ids; each is an R.dimen id that becomes pixels through a call
 * such as getDimensionPixelSize.
 */
package app.ui.res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int cardSizeCarousel = R.dimen.card_size_carousel;
    public static final int cardSizePoster = R.dimen.card_size_poster;
    public static final int cardSizeSquare = R.dimen.card_size_square;
    public static final int cardSizeWide = R.dimen.card_size_wide;
    private DimenResources() {}
}
