package attrs;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int buttonTint = R.attr.buttonTint;
    private AttrIds() {}
}
