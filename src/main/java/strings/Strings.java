/*
 * String resource ids for labels and messages. texts.Strings has the same simple name, so a file
 * that needs both must qualify one of them.
 */
package strings;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class Strings {
    public static final int accessTokenLabel = R.string.access_token_label;
    public static final int channelIdLabel = R.string.channel_id_label;
    public static final int clipboardCopiedFormat = R.string.clipboard_copied_format;
    public static final int featureFlagDefaultValue = R.string.feature_flag_default_value;
    public static final int featureFlagKey = R.string.feature_flag_key;
    public static final int rcIdLabel = R.string.rc_id_label;
    public static final int rcIdValueLabel = R.string.rc_id_value_label;
    public static final int selectionSavedMessage = R.string.selection_saved_message;
    /**
     * As in the other alias classes, the constructor is private and no instance exists.
     */
    private Strings() {}
}
