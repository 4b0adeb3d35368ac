

/**
 * Defined by exclusion: null and every type not in this list, including any type added later,
 * count as live audio.
 */
fun MediaType?.isLiveAudio(): Boolean {
    return !(
        this == MediaType.VIDEO_TOU_TV ||
            this == MediaType.LIVE_TOU_TV ||
            this == MediaType.RC_VIDEO ||
            this == MediaType.RC_VIDEO_LIVE ||
            this == MediaType.RC_AUDIO_LIVE ||
            this == MediaType.RC_VIDEO_PVR_LIVE ||
            this == MediaType.RC_VIDEO_PVR_TRANSITION ||
            this == MediaType.RC_VIDEO_PVR_VOD
        )
}

/**
 * Defined by inclusion, so null and any type not listed are never live.
 */
fun MediaType?.isLive(): Boolean {
    return this == MediaType.LIVE_TOU_TV ||
        this == MediaType.LIVE_AUDIO ||
        this == MediaType.RC_VIDEO_LIVE ||
        this == MediaType.RC_AUDIO_LIVE ||
        this == MediaType.RC_VIDEO_PVR_LIVE ||
        this == MediaType.RC_VIDEO_PVR_TRANSITION
}
