package appresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppStrings {
    public static final int cta_default = R.string.cta_default;
    public static final int cta_live_now = R.string.cta_live_now;
    private AppStrings() {}
}
