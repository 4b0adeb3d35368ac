package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases of the TV player's recommendations list.
public final class ItemSpacing {
    public static final int recommendationSpacing = R.dimen.recommendation_spacing;
    private ItemSpacing() {}
}
