package uiresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int loginCtaText = R.string.login_cta_text;
    private DrawableIds2() {}
}
