package app.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int ic_lineup_check = R.drawable.ic_lineup_check;
    private DrawableIds() {}
}
