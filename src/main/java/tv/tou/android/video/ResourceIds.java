package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ResourceIds {
    public static final int DISABLED_ALPHA = R.dimen.disabled_alpha;
    public static final int IMAGE_CORNER_RADIUS = R.dimen.image_corner_radius;
    private ResourceIds() {}
}
