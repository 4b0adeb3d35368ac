package ui.theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int cardTitleTextAppearance = R.style.card_title_text_appearance;
    private SnackbarColors() {}
}
