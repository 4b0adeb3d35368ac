package lineupresources;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int seeMoreText = R.id.see_more_text;
    private ViewIds() {}
}
