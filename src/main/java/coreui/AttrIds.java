package coreui;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int defaultIconTint = R.color.default_icon_tint;
    public static final int premiumLockIconTint = R.color.premium_lock_icon_tint;
    private AttrIds() {}
}
