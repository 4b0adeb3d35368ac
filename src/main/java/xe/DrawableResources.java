package xe;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int cardSelectedForeground = R.drawable.card_selected_foreground;
    private DrawableResources() {}
}
