package colors;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AttrIds {
    public static final int selectedBackground = R.color.selected_background;
    private AttrIds() {}
}
