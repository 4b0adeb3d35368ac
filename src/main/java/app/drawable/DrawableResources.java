package app.drawable;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int loadingPlaceholder = R.drawable.loading_placeholder;
    private DrawableResources() {}
}
