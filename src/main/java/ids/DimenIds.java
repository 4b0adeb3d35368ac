package ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int buttonMarginStart = R.dimen.button_margin_start;
    private DimenIds() {}
}
