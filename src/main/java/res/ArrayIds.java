package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ArrayIds {
    public static final int navigationItems = R.array.navigation_items;
    private ArrayIds() {}
}
