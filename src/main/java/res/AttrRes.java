package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrRes {
    public static final int castControllerCollapsedColor = R.attr.castControllerCollapsedColor;
    public static final int castControllerExpandedColor = R.attr.castControllerExpandedColor;
    private AttrRes() {}
}
