/*
 * String resource ids named for two dialogs, picker and restart. strings.Strings shares this
 * simple name, so imports must name the package.
 */
package texts;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int pickerDialogMessage = R.string.picker_dialog_message;
    public static final int pickerDialogNegative = R.string.picker_dialog_negative;
    public static final int pickerDialogPositive = R.string.picker_dialog_positive;
    public static final int pickerDialogTitle = R.string.picker_dialog_title;
    public static final int restartDialogNegative = R.string.restart_dialog_negative;
    public static final int restartDialogPositive = R.string.restart_dialog_positive;
    public static final int restartDialogTitle = R.string.restart_dialog_title;
    private Strings() {}
}
