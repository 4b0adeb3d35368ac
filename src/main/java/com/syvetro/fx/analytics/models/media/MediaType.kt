package com.syvetro.fx.analytics.models.media

/**
 * Declaration order sets each ordinal, so inserting or reordering constants changes ordinal
 * values.
 */
enum class MediaType {
    // AUDIO - VOD
    ALBUM,
    AUDIOBOOK,
    PROGRAMME_EPISODE_AUDIO,
    PROGRAMME_CLIP_AUDIO,
    PODCAST,
    // AUDIO - LIVE
    WEBRADIO,
    WEBRADIO_ANNOUNCEMENT,
    LIVE_AUDIO,
    // VIDEO
    VIDEO_TOU_TV,
    LIVE_TOU_TV,
    // RC VIDEO
    RC_VIDEO,
    RC_VIDEO_LIVE,
    // RC AUDIO
    RC_AUDIO,
    RC_AUDIO_LIVE,
    // RC PVR
    RC_VIDEO_PVR_LIVE,
    RC_VIDEO_PVR_TRANSITION,
    RC_VIDEO_PVR_VOD
}
