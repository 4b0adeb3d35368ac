package sharedresources;

import tv.tou.android.R;

// Resource aliases, fields as R constants: the card layouts of the shared lineup component.
public final class Layouts {
    public static final int lineup_card_gradient = R.layout.ott_lineup_card_swimlane2x;
    public static final int lineup_card_none = R.layout.ott_lineup_card_swimlane_circle;
    public static final int lineup_card_see_more = R.layout.ott_lineup_card_swimlane_grid_see_more;
    private Layouts() {}
}
