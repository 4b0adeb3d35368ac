package viewres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int badgeIconSizeLarge = R.dimen.badge_icon_size_large;
    public static final int badgeIconSizeSmall = R.dimen.badge_icon_size_small;
    private DimenResources() {}
}
