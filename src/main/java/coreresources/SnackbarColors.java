package coreresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int gradient_card_title = R.style.gradient_card_title;
    private SnackbarColors() {}
}
