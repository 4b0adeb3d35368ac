/*
 * Keeps the title, message and button-label string ids of the mandatory update screens in one
 * holder of static constants that can't be instantiated.
 */
package appupdate;

import tv.tou.android.R;

// Resource aliases the mandatory update screens read.
public final class MandatoryUpdateStrings {
    public static final int updateButtonLabel = R.string.update_button_label;
    public static final int updateMessage = R.string.update_message;
    public static final int updateTitle = R.string.update_title;
    private MandatoryUpdateStrings() {}
}
