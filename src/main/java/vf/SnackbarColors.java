package vf;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SnackbarColors {
    public static final int lineupCardTitleAppearance = R.style.lineup_card_title_appearance;
    private SnackbarColors() {}
}
