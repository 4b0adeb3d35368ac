package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DefaultIcons {
    public static final int drawable = R.drawable.link_icon;
    private DefaultIcons() {}
}
