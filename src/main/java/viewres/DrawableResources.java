package viewres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int badgeBackground = R.drawable.badge_background;
    private DrawableResources() {}
}
