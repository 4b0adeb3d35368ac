package dialog;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IconIds {
    public static final int ERROR = R.drawable.error;
    private IconIds() {}
}
