package coreui;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int lockIconBackground = R.drawable.lock_icon_background;
    private DrawableIds() {}
}
