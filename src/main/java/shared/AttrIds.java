package shared;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int colorScheme = R.color.color_scheme;
    public static final int labelColorAttr = R.color.label_color_attr;
    public static final int textColorAttr = R.color.text_color_attr;
    private AttrIds() {}
}
