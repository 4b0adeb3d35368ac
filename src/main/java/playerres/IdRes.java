package playerres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IdRes {
    public static final int live_badge_animation = R.id.live_badge_animation;
    private IdRes() {}
}
