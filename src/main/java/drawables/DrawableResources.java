/*
 * Names four R.drawable ids, for alert and warning images and for button and info dialog icons, as
 * plain int resource ids.
 */
package drawables;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableResources {
    public static final int alertImage = R.drawable.alert_image;
    public static final int buttonIcon = R.drawable.button_icon;
    public static final int infoDialogIcon = R.drawable.info_dialog_icon;
    public static final int warningImage = R.drawable.warning_image;
    private DrawableResources() {}
}
