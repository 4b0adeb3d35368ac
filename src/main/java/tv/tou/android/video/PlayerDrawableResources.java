/*
 * Holds static int constants, each set from a drawable id in the app's R class. Player code can
 * name its control icons through this one class: autoplay, captions, fit screen, focus, glow, live
 * position, video description and quality.
 */
package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class PlayerDrawableResources {
    public static final int autoplay = R.drawable.autoplay;
    public static final int closedCaptions = R.drawable.closed_captions;
    public static final int fitScreen = R.drawable.fit_screen;
    public static final int focusForeground = R.drawable.focus_foreground;
    public static final int glow = R.drawable.glow;
    public static final int livePositionOff = R.drawable.live_position_off;
    public static final int livePositionOn = R.drawable.live_position_on;
    public static final int videoDescription = R.drawable.video_description;
    public static final int videoQuality = R.drawable.video_quality;
    /**
     * The private constructor means the class is never instantiated and serves only as a holder of
     * these ids.
     */
    private PlayerDrawableResources() {}
}
