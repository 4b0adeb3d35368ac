package viewres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int titleContainer = R.id.lineup_card_title_container;
    private ViewIds() {}
}
