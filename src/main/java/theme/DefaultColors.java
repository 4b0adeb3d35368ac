package theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DefaultColors {
    public static final int color = R.color.colored_text;
    private DefaultColors() {}
}
