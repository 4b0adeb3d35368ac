/*
 * Lists analytics media kinds; AnalyticsMediaInfo parcels each by name and restores it with
 * valueOf, so renames break that lookup.
 */
package com.syvetro.fx.player.analytics.models

enum class AnalyticsMediaType {
    ALBUM,
    AUDIOBOOK,
    PODCAST,
    WEBRADIO,
    WEBRADIO_ANNOUNCEMENT,
    PROGRAMME_EPISODE_AUDIO,
    PROGRAMME_CLIP_AUDIO,
    LIVE_AUDIO,
    LIVE_TOU_TV,
    VIDEO_TOU_TV,
    RC_VIDEO,
    RC_VIDEO_LIVE,
    RC_AUDIO,
    RC_AUDIO_LIVE,
    RC_VIDEO_PVR_LIVE,
    RC_VIDEO_PVR_TRANSITION,
    RC_VIDEO_PVR_VOD
}
