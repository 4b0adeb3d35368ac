package component;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AlertLayout {
    public static final int ott_live_event_info_component = R.layout.ott_live_event_info_component;
    private AlertLayout() {}
}
