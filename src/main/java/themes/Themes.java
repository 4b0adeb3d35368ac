package themes;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Themes {
    public static final int easterEggDialog = R.style.easter_egg_dialog;
    private Themes() {}
}
