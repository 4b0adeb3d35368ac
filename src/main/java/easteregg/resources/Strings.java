package easteregg.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int easter_egg = R.string.easter_egg;
    private Strings() {}
}
