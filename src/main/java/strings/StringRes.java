package strings;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringRes {
    public static final int buttonTooltip = R.string.button_tooltip;
    private StringRes() {}
}
