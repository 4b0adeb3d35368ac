package app.ui.dimens;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenIds {
    public static final int lineupCardTitleHeight = R.dimen.lineup_card_title_height;
    private DimenIds() {}
}
