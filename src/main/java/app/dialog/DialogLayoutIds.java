/*
 * Gives constant names to the dialogs' layout resource IDs, so callers read them from one place
 * instead of R.
 */
package app.dialog;

import tv.tou.android.R;

// Resource aliases: the layouts of the app dialogs.
public final class DialogLayoutIds {
    public static final int INCLUDE_MESSAGE_BLOCK = R.layout.include_message_block;
    public static final int OTT_DIALOG = R.layout.ott_dialog;
    public static final int OTT_DIALOG_SPLASH = R.layout.ott_dialog_splash;
    public static final int OTT_FULLSCREEN_DIALOG = R.layout.ott_fullscreen_dialog;
    private DialogLayoutIds() {}
}
