package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int childIcon = R.drawable.child_icon;
    public static final int featureIcon = R.drawable.feature_icon;
    private DrawableResources() {}
}
