package app.alert;

import tv.tou.android.R;

// Resource aliases (decision 2): the view type of the favourites grid's cards is its card layout.
public final class AlertLayout {
    public static final int gridItem = R.layout.ott_lineup_card;
    private AlertLayout() {}
}
