package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Themes {
    public static final int DIALOG = R.style.dialog;
    private Themes() {}
}
