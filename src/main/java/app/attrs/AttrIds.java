package app.attrs;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int backgroundColor = R.color.background_color;
    public static final int refreshColor = R.color.refresh_color;
    public static final int s = R.attr.s;
    public static final int viewModelFragment = R.attr.viewModelFragment;
    private AttrIds() {}
}
