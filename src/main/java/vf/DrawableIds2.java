package vf;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int clickActionLabel = R.string.click_action_label;
    public static final int exitButtonText = R.string.exit_button_text;
    public static final int ratingFormat = R.string.rating_format;
    private DrawableIds2() {}
}
