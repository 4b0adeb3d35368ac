/*
 * Maps the premium tag's icon size and padding to R.dimen ids in large and small pairs, one pair
 * for each measure.
 */
package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Dimens {
    public static final int premiumTagIconSizeLarge = R.dimen.premium_tag_icon_size_large;
    public static final int premiumTagIconSizeSmall = R.dimen.premium_tag_icon_size_small;
    public static final int premiumTagPaddingLarge = R.dimen.premium_tag_padding_large;
    public static final int premiumTagPaddingSmall = R.dimen.premium_tag_padding_small;
    private Dimens() {}
}
