package coreresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int subtext_accessibility_label = R.string.subtext_accessibility_label;
    private DrawableIds2() {}
}
