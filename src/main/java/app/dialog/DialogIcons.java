package app.dialog;

import tv.tou.android.R;

// Resource aliases of the app dialogs' icons.
public final class DialogIcons {
    public static final int exitIcon = R.drawable.exit_icon;
    public static final int confirmation = R.drawable.email_alert_icon;
    private DialogIcons() {}
}
