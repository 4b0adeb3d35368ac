package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenRes {
    public static final int cast_mini_controller_height = R.dimen.cast_mini_controller_height;
    private DimenRes() {}
}
