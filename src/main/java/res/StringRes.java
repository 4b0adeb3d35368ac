/*
 * Gives each cast-controller string a name in the res package by copying the matching R.string
 * value, so code here reads StringRes fields rather than R directly. Every field is an int
 * resource id, not text. A caller still resolves it through getString or a view's
 * content-description setter to get words.
 */
package res;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class StringRes {
    public static final int cast_buffering_description = R.string.cast_buffering_description;
    public static final int cast_closed_captions_disabled = R.string.cast_closed_captions_disabled;
    /**
     * Closed captions and descriptive audio each have three ids, one per state. Showing a new
     * state means adding a field here as well.
     */
    public static final int cast_closed_captions_enabled = R.string.cast_closed_captions_enabled;
    public static final int cast_closed_captions_unavailable = R.string.cast_closed_captions_unavailable;
    public static final int cast_collapse_description = R.string.cast_collapse_description;
    public static final int cast_connected_to_device = R.string.cast_connected_to_device;
    public static final int cast_descriptive_audio_disabled = R.string.cast_descriptive_audio_disabled;
    public static final int cast_descriptive_audio_enabled = R.string.cast_descriptive_audio_enabled;
    public static final int cast_descriptive_audio_unavailable = R.string.cast_descriptive_audio_unavailable;
    public static final int cast_expand_description = R.string.cast_expand_description;
    public static final int cast_jump_backward_description = R.string.cast_jump_backward_description;
    public static final int cast_jump_forward_description = R.string.cast_jump_forward_description;
    public static final int cast_live_description = R.string.cast_live_description;
    public static final int cast_loading_on_device = R.string.cast_loading_on_device;
    public static final int cast_pause_description = R.string.cast_pause_description;
    public static final int cast_play_description = R.string.cast_play_description;
    private StringRes() {}
}
