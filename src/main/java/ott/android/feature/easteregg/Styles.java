package ott.android.feature.easteregg;

import tv.tou.android.R;

/**
 * Themes of the developer settings (easter egg) main screen's dialogs.
 */
public final class Styles {
    public static final int pickerDialogTheme = R.style.easter_egg_picker_dialog;
    public static final int restartDialogTheme = R.style.easter_egg_restart_dialog;
    private Styles() {}
}
