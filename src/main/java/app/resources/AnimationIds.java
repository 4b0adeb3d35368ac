package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AnimationIds {
    public static final int hideAnimation = R.anim.hide_animation;
    public static final int showAnimation = R.anim.show_animation;
    private AnimationIds() {}
}
