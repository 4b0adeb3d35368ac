package app.resources2;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int undoIcon = R.drawable.undo_icon;
    private DrawableIds2() {}
}
