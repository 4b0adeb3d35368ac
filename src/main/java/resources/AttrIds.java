package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int alertColor = R.attr.alertColor;
    public static final int dialogBackground = R.color.dialog_background;
    public static final int iconTint = R.attr.iconTint;
    private AttrIds() {}
}
