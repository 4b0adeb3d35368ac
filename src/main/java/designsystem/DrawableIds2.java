package designsystem;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int negativeLabel = R.string.negative_label;
    public static final int positiveLabel = R.string.positive_label;
    public static final int snackbar_icon = R.drawable.snackbar_icon;
    private DrawableIds2() {}
}
