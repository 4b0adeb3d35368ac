package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases of the TV player controls.
public final class Dimens {
    public static final int transportRowMargin = R.dimen.transport_row_margin;
    private Dimens() {}
}
