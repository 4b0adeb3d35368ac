package ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int dialogImage = R.drawable.dialog_image;
    private DrawableIds() {}
}
