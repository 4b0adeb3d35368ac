package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class PluralResources {
    public static final int itemCount = R.plurals.item_count;
    public static final int searchResults = R.plurals.search_results;
    private PluralResources() {}
}
