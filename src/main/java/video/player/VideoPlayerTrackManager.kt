package video.player

/**
 * Manage various track of a media such as audios, subtitles etc.
 */
interface VideoPlayerTrackManager {

    /**
     * Availables audio tracks
     */
    fun getAudioTracks(): List<PlayerTrack>

    /**
     * Find the bitrate matching the given bitrate in bytes per second.
     */
    fun findBitrate(bitrateInBytesPerSecond: Long): Bitrate?

    /**
     * Select the audio track to play.
     */
    fun setAudioTrack(track: PlayerTrack)

    fun getAudioTrack(): PlayerTrack?

    fun isVideoDescriptionActive(): Boolean

    fun setVideoDescriptionActive(isVideoDescriptionActivated: Boolean)

    /**
     * Whether the closed captions are active.
     */
    fun isClosedCaptionActive(): Boolean

    fun setClosedCaptionActive(isClosedCaptionActivated: Boolean)

    /**
     * Availables subtitles tracks
     */
    fun getSubtitleTracks(): List<PlayerTrack>

    /**
     * Tracks carrying the video description, toggled through setVideoDescriptionActive.
     */
    fun getDescriptionTracks(): List<PlayerTrack>

    /**
     * The player service passes the metadata's bitrates here each time metadata is applied.
     */
    fun setBitrates(bitrates: List<Bitrate>)

    /**
     * Return the current subtitle's track.
     */
    fun getSubtitleTrack(): PlayerTrack?

    /**
     * Release all internal tracks and cleanup any references.
     */
    fun release()
}
