package icons;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int defaultCtaIcon = R.drawable.default_cta_icon;
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int favoriteIcon = R.drawable.favorite_icon;
    private DrawableResources() {}
}
