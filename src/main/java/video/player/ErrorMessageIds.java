/*
 * String resource ids used by the player. Besides error messages, the class holds audio language
 * labels and video quality labels.
 */
package video.player;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class ErrorMessageIds {
    /**
     * Playback error messages: live window, unavailable content, unsupported DRM.
     */
    public static final int behindLiveWindow = R.string.behind_live_window;
    public static final int contentUnavailable = R.string.content_unavailable;
    public static final int drmNotSupported = R.string.drm_not_supported;
    /**
     * Audio track names, each language with a described-audio variant.
     */
    public static final int english = R.string.english;
    public static final int englishDescribed = R.string.english_described;
    public static final int french = R.string.french;
    public static final int frenchDescribed = R.string.french_described;
    /**
     * More error strings: generic failure, invalid claims, no connection, playback unavailable,
     * premium required.
     */
    public static final int genericError = R.string.generic_error;
    public static final int invalidClaims = R.string.invalid_claims;
    public static final int noInternet = R.string.no_internet;
    public static final int playbackUnavailable = R.string.playback_unavailable;
    public static final int premiumRequired = R.string.premium_required;
    /**
     * Quality labels named by resolution height, plus one for the automatic choice.
     */
    public static final int quality1080p = R.string.quality1080p;
    public static final int quality224p = R.string.quality224p;
    public static final int quality240p = R.string.quality240p;
    public static final int quality270p = R.string.quality270p;
    public static final int quality360p = R.string.quality360p;
    public static final int quality480p = R.string.quality480p;
    public static final int quality540p = R.string.quality540p;
    public static final int quality720p = R.string.quality720p;
    public static final int qualityAuto = R.string.quality_auto;
    /**
     * Remaining errors, then the label used when a track's language matches none of the above.
     */
    public static final int streamLimitReached = R.string.stream_limit_reached;
    public static final int unavailableInCountry = R.string.unavailable_in_country;
    public static final int unknownLanguage = R.string.unknown_language;
    private ErrorMessageIds() {}
}
