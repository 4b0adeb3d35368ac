package placeholders;

import tv.tou.android.R;

// Resource aliases: the image placeholders.
public final class DrawableResources {
    public static final int defaultPlaceholder = R.drawable.default_placeholder;
    private DrawableResources() {}
}
