package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AnimationIds {
    public static final int defaultNavigationAnimation = R.raw.default_navigation_animation;
    private AnimationIds() {}
}
