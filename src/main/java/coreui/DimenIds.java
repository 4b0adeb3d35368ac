package coreui;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int defaultIconSize = R.dimen.default_icon_size;
    public static final int lockIconPadding = R.dimen.lock_icon_padding;
    public static final int lockIconSize = R.dimen.lock_icon_size;
    private DimenIds() {}
}
