package app.resources3;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ColorIds {
    public static final int actionButtonTint = R.color.action_button_tint;
    private ColorIds() {}
}
