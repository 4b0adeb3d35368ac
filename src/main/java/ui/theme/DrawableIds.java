package ui.theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int cardImageDrawable = R.drawable.card_image_drawable;
    private DrawableIds() {}
}
