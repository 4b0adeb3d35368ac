package app.theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int seasonLock = R.drawable.season_lock;
    public static final int seasonPremium = R.drawable.season_premium;
    private DrawableIds() {}
}
