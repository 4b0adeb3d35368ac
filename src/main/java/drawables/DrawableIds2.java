package drawables;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int standardAccount = R.string.standard_account;
    private DrawableIds2() {}
}
