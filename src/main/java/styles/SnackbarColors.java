package styles;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int textAppearance = R.style.text_appearance;
    private SnackbarColors() {}
}
