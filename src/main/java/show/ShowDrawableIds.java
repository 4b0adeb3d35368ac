package show;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ShowDrawableIds {
    public static final int moreButton = R.drawable.more_button;
    private ShowDrawableIds() {}
}
