package resources;

import tv.tou.android.R;

// Resource aliases, fields as R constants: the layouts that bindings of this package's callers inflate.
public final class Layouts {
    // The phone live page (LiveBinding).
    public static final int live = R.layout.ott_fragment_live;
    // A titled lineup row of cards (LineupBinding2).
    public static final int lineup = R.layout.ott_multi_lineup_item;
    private Layouts() {}
}
