package design;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DesignColorIds {
    public static final int trailerButtonTint = R.color.trailer_button_tint;
    private DesignColorIds() {}
}
