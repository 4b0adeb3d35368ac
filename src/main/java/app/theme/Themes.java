package app.theme;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Themes {
    public static final int NEWSLETTER = R.style.newsletter;
    private Themes() {}
}
