package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ResColor {
    public static final int imageTint = R.color.image_tint;
    private ResColor() {}
}
