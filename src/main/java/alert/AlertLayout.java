package alert;

import tv.tou.android.R;

// Resource aliases of the auxiliary_alert include layout.
public final class AlertLayout {
    public static final int auxiliary_alert = R.layout.auxiliary_alert;
    public static final int auxiliaryAlert = R.layout.auxiliary_alert;
    private AlertLayout() {}
}
