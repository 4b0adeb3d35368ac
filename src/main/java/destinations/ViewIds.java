package destinations;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ViewIds {
    public static final int home = R.id.home;
    private ViewIds() {}
}
