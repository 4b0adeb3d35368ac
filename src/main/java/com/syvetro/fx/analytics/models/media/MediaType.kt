/*
 * Enumerates playable media kinds, grouped by comments into audio, video and PVR families, and
 * adds extension checks on a nullable type for live and audio classification.
 */
package com.syvetro.fx.analytics.models.media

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

/**
 * Returns false only for the seven video types, so any other value gives true, including null and
 * on-demand audio such as ALBUM.
 */
fun MediaType?.isLiveAudio(): Boolean {
    return !(
        this == MediaType.VIDEO_TOU_TV ||
            this == MediaType.LIVE_TOU_TV ||
            this == MediaType.RC_VIDEO ||
            this == MediaType.RC_VIDEO_LIVE ||
            this == MediaType.RC_VIDEO_PVR_LIVE ||
            this == MediaType.RC_VIDEO_PVR_TRANSITION ||
            this == MediaType.RC_VIDEO_PVR_VOD
        )
}

/**
 * True for six live or PVR types, while null and every other type give false.
 */
fun MediaType?.isLive(): Boolean {
    return this == MediaType.LIVE_TOU_TV ||
        this == MediaType.LIVE_AUDIO ||
        this == MediaType.RC_VIDEO_LIVE ||
        this == MediaType.RC_AUDIO_LIVE ||
        this == MediaType.RC_VIDEO_PVR_LIVE ||
        this == MediaType.RC_VIDEO_PVR_TRANSITION
}
