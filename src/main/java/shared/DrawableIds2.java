package shared;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int cancelLabel = R.string.cancel_label;
    public static final int confirmLabel = R.string.confirm_label;
    private DrawableIds2() {}
}
