package app.drawables;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int cardTextAppearance = R.style.card_text_appearance;
    private SnackbarColors() {}
}
