/*
 * Aliases nine R.color ids under short names; each field holds a resource id, not a color value,
 * so resolve it through Resources or ContextCompat before use.
 */
package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ColorIds {
    public static final int gray1 = R.color.gray1;
    public static final int gray2 = R.color.gray2;
    public static final int gray3 = R.color.gray3;
    public static final int gray4 = R.color.gray4;
    public static final int gray6 = R.color.gray6;
    public static final int gray7 = R.color.gray7;
    public static final int grayB = R.color.gray_b;
    public static final int grayD = R.color.gray_d;
    public static final int iconTint = R.color.icon_tint;
    private ColorIds() {}
}
