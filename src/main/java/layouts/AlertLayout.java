package layouts;

import tv.tou.android.R;

// Resource aliases (decision 2): the view type of the live lineup's cards is its card layout.
public final class AlertLayout {
    public static final int itemViewType = R.layout.ott_lineup_card;
    private AlertLayout() {}
}
