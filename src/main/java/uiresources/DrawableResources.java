package uiresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int placeholder = R.drawable.placeholder;
    private DrawableResources() {}
}
