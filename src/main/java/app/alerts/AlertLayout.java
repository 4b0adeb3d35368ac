package app.alerts;

import tv.tou.android.R;

// Resource aliases of the auxiliary_alert include layout.
public final class AlertLayout {
    public static final int layoutAuxiliaryAlert = R.layout.auxiliary_alert;
    private AlertLayout() {}
}
