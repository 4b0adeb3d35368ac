package app.ids;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StyleIds {
    public static final int b = R.style.auth_fragment_theme;
    public static final int c = R.style.registration_dialog_theme;
    private StyleIds() {}
}
