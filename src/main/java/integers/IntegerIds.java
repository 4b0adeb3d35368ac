package integers;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class IntegerIds {
    public static final int glowOffset = R.integer.glow_offset;
    private IntegerIds() {}
}
