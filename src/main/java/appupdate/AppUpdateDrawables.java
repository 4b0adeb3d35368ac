package appupdate;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppUpdateDrawables {
    public static final int icon = R.drawable.icon;
    private AppUpdateDrawables() {}
}
