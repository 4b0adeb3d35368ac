package searchbarres;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SearchBarIds {
    // The leanback search bar's speech orb, which the TV search page hides.
    public static final int hidden_search_bar_view = androidx.leanback.R.id.lb_search_bar_speech_orb;
    private SearchBarIds() {}
}
