package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class SharedResourceIds {
    public static final int linkStyle = R.string.link_style;
    private SharedResourceIds() {}
}
