package live;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class LiveLayoutIds {
    public static final int ott_live_info_component = R.layout.ott_live_info_component;
    private LiveLayoutIds() {}
}
