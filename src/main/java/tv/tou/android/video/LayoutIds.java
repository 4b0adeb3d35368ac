/*
 * Collects R.layout ids under the names the code uses. Some layouts appear under two names, noted
 * below, so either name yields the same layout.
 */
package tv.tou.android.video;

import tv.tou.android.R;

// Resource aliases: the R fields the code reads.
public final class LayoutIds {
    /**
     * Same layout as video_error_page.
     */
    public static final int VIDEO_ERROR_PAGE = R.layout.video_error_page;
    public static final int VIDEO_PANEL_AUTOMATIC_CHAINING = R.layout.video_panel_automatic_chaining;
    /**
     * VIDEO_PANEL_OPTIONS and video_panel_options_main are different layouts.
     */
    public static final int VIDEO_PANEL_OPTIONS = R.layout.video_panel_options;
    /**
     * Same layout as video_panel_recommendation_chaining; video_panel_automatic_chaining_tv is a
     * different layout from VIDEO_PANEL_AUTOMATIC_CHAINING.
     */
    public static final int VIDEO_PANEL_RECOMMENDATION_CHAINING = R.layout.video_panel_recommendation_chaining;
    public static final int VIDEO_PANEL_SHOW = R.layout.video_panel_show;
    public static final int VIDEO_PLAYER = R.layout.video_player;
    /**
     * Same layout as video_skin_title_area_include.
     */
    public static final int VIDEO_SKIN_TITLE_AREA = R.layout.video_skin_title_area_include;
    public static final int episodeListPanel = R.layout.video_panel_show_episode_list;
    public static final int recommendation_item = R.layout.video_recommendation_item;
    public static final int seasonListPanel = R.layout.video_panel_show_season_list;
    /**
     * Same layout as DEBUG_CONSOLE_LAYOUT; v and HOST_TV_LAYOUT point at two different host
     * layouts.
     */
    public static final int t = R.layout.video_player_debug_console;
    public static final int v = R.layout.video_player_host;
    public static final int videoCard = R.layout.video_panel_show_episode_item;
    public static final int video_error_page = R.layout.video_error_page;
    public static final int video_panel_automatic_chaining_tv = R.layout.video_panel_automatic_chaining_tv;
    public static final int video_panel_options_main = R.layout.video_panel_options_main;
    public static final int video_panel_options_video_quality = R.layout.video_panel_options_video_quality;
    public static final int video_panel_recommendation_chaining = R.layout.video_panel_recommendation_chaining;
    /**
     * Same layout as optionsPanel.
     */
    public static final int video_skin_options = R.layout.video_skin_options;
    public static final int video_skin_title_area_include = R.layout.video_skin_title_area_include;
    /**
     * Going by the resource and not the field name, messageBlock inflates video_dialog and
     * screenHeader inflates video_dialog_message_block.
     */
    public static final int messageBlock = R.layout.video_dialog;
    public static final int screenHeader = R.layout.video_dialog_message_block;
    public static final int spinnerItem = R.layout.spinner_item;
    public static final int mediaSkin = R.layout.video_skin_media;
    public static final int adsSkinView = R.layout.video_skin_ads;
    public static final int D = R.layout.video_skin_video_live_include;
    public static final int E = R.layout.video_skin_vod_include;
    public static final int optionsPanel = R.layout.video_skin_options;
    public static final int activityVideoTv = R.layout.activity_video;
    public static final int HOST_TV_LAYOUT = R.layout.video_player_host_tv;
    public static final int DEBUG_CONSOLE_LAYOUT = R.layout.video_player_debug_console;
    /**
     * The private constructor leaves a holder of constants only.
     */
    private LayoutIds() {}
}
