package alertresources;

import tv.tou.android.R;

// Resource aliases of the auxiliary_alert include layout.
public final class AlertLayout {
    public static final int LAYOUT_AUXILIARY_ALERT = R.layout.auxiliary_alert;
    private AlertLayout() {}
}
