package appupdate;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AppUpdateStrings {
    public static final int buttonText = R.string.button_text;
    public static final int message = R.string.message;
    public static final int title = R.string.title;
    private AppUpdateStrings() {}
}
