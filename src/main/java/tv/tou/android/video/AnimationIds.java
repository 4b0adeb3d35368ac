/*
 * Holds the app's animation resource ids as public int constants, including enter and exit pairs
 * for the episodes and seasons panels.
 */
package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class AnimationIds {
    public static final int appear = R.anim.appear;
    public static final int disappear = R.anim.disappear;
    public static final int episodesPanelEnter = R.anim.episodes_panel_enter;
    public static final int episodesPanelExit = R.anim.episodes_panel_exit;
    public static final int seasonsPanelEnter = R.anim.seasons_panel_enter;
    public static final int seasonsPanelExit = R.anim.seasons_panel_exit;
    /**
     * The private constructor leaves a holder of constants only.
     */
    private AnimationIds() {}
}
