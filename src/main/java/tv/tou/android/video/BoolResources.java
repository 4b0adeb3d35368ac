package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class BoolResources {
    public static final int hideBackButton = R.bool.hide_back_button;
    private BoolResources() {}
}
