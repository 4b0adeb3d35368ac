/*
 * Gathers the player's string resource ids into static int constants, each set from the app's R
 * class. They cover pane and status titles, control labels and content descriptions, on and off
 * states, quality levels, time units, radio states and performance messages.
 */
package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class PlayerStringResources {
    /**
     * Upper-case and camelCase names both point at the R.string field with the matching snake_case
     * name; the naming style carries no other difference.
     */
    public static final int DEFAULT_TITLE = R.string.default_title;
    public static final int PANE_TITLE = R.string.pane_title;
    public static final int PLAYBACK_STATUS_LABEL = R.string.playback_status_label;
    public static final int autoplay = R.string.autoplay;
    public static final int castUnavailable = R.string.cast_unavailable;
    /**
     * Closed captions, live position and video description each have an On and an Off string next
     * to their plain label.
     */
    public static final int closedCaptionOff = R.string.closed_caption_off;
    public static final int closedCaptionOn = R.string.closed_caption_on;
    public static final int closedCaptions = R.string.closed_captions;
    public static final int duration_description = R.string.duration_description;
    public static final int elapsed_time_description = R.string.elapsed_time_description;
    public static final int errorDetail = R.string.error_detail;
    public static final int fitScreen = R.string.fit_screen;
    /**
     * The units hours, minutes and seconds stand apart from the duration, elapsed-time and seek
     * descriptions.
     */
    public static final int hours = R.string.hours;
    public static final int livePositionOff = R.string.live_position_off;
    public static final int livePositionOn = R.string.live_position_on;
    public static final int minutes = R.string.minutes;
    public static final int pauseContentDescription = R.string.pause_content_description;
    public static final int playContentDescription = R.string.play_content_description;
    /**
     * Every quality level has a label and a matching Description id: automatic, high, low and
     * medium make four pairs.
     */
    public static final int qualityAutomatic = R.string.quality_automatic;
    public static final int qualityAutomaticDescription = R.string.quality_automatic_description;
    public static final int qualityHigh = R.string.quality_high;
    public static final int qualityHighDescription = R.string.quality_high_description;
    public static final int qualityLow = R.string.quality_low;
    public static final int qualityLowDescription = R.string.quality_low_description;
    public static final int qualityMedium = R.string.quality_medium;
    public static final int qualityMediumDescription = R.string.quality_medium_description;
    public static final int radioSelected = R.string.radio_selected;
    public static final int radioUnselected = R.string.radio_unselected;
    public static final int restart = R.string.restart;
    public static final int season = R.string.season;
    public static final int seconds = R.string.seconds;
    public static final int seek_description = R.string.seek_description;
    public static final int videoDescription = R.string.video_description;
    public static final int videoDescriptionOff = R.string.video_description_off;
    public static final int videoDescriptionOn = R.string.video_description_on;
    public static final int videoPerformanceMessage = R.string.video_performance_message;
    public static final int videoPerformanceTitle = R.string.video_performance_title;
    public static final int videoQuality = R.string.video_quality;
    /**
     * MediaSkinViewModel exposes this id unchanged through its volumeBadgeFlow.
     */
    public static final int volumeContentDescription = R.string.volume_content_description;
    /**
     * The private constructor keeps the class to its static fields.
     */
    private PlayerStringResources() {}
}
