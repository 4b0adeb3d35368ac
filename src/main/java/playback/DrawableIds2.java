/*
 * Holds five ids, each taken from R.string, so every value here resolves as text with getString
 * and never as a drawable.
 */
package playback;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class DrawableIds2 {
    public static final int fallbackAction = R.string.fallback_action;
    public static final int memberAction = R.string.member_action;
    public static final int playAction = R.string.play_action;
    public static final int premiumAction = R.string.premium_action;
    public static final int resumeAction = R.string.resume_action;
    private DrawableIds2() {}
}
