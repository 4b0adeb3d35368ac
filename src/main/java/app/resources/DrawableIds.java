package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds {
    public static final int card_image_default = R.drawable.card_image_default;
    public static final int icon = R.drawable.icon;
    private DrawableIds() {}
}
