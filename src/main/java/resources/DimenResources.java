package resources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DimenResources {
    public static final int gridSpacing = R.dimen.grid_spacing;
    public static final int headerGuidelineBegin = R.dimen.header_guideline_begin;
    public static final int searchResultSpacing = R.dimen.search_result_spacing;
    private DimenResources() {}
}
