package styles;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int fieldBackground = R.drawable.field_background;
    private AttrIds() {}
}
