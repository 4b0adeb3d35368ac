package plurals;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class PluralResources {
    public static final int countDescription = R.plurals.count_description;
    private PluralResources() {}
}
