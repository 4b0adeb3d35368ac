package app.resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int N = R.string.n;
    private Strings() {}
}
