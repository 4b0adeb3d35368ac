package sharedresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int details_stub = R.id.details_stub;
    public static final int subtitle_stub = R.id.info_text_stub;
    private ViewIds() {}
}
