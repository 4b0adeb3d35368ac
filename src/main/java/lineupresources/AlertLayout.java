package lineupresources;

import tv.tou.android.R;

// Resource aliases, fields as R constants.
public final class AlertLayout {
    public static final int seeMoreButton = R.layout.see_more_button;
    public static final int seeMoreCard = R.layout.see_more_card;
    private AlertLayout() {}
}
