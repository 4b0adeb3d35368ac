/*
 * Drawable resource ids for five icons, so callers reach them through one class.
 */
package uiresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int favoriteIcon = R.drawable.favorite_icon;
    public static final int liveIcon = R.drawable.live_icon;
    public static final int loginIcon = R.drawable.login_icon;
    public static final int onboardingIcon = R.drawable.onboarding_icon;
    public static final int premiumIcon = R.drawable.premium_icon;
    private DrawableIds() {}
}
