package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IconIds {
    public static final int defaultNavigationIcon = R.drawable.default_navigation_icon;
    private IconIds() {}
}
