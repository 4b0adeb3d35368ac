package keys;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ContextKeys {
    public static final int contextBoolean = R.string.context_boolean;
    public static final int contextLabel = R.string.context_label;
    public static final int contextString = R.string.context_string;
    private ContextKeys() {}
}
