package vf;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int ic_error = R.drawable.ic_error;
    public static final int ic_warning = R.drawable.ic_warning;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    private DrawableIds() {}
}
