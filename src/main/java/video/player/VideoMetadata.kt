/*
 * Describes one video; only the media id is required, and tech is taken from
 * TechHolder.getDefaultTech() each time an instance omits it.
 */
package video.player

data class VideoMetadata(
    val mediaId: String,
    val programName: String? = null,
    val episodeNumber: String? = null,
    val seasonNumber: String? = null,
    val videoLengthInSeconds: String? = null,
    val closedCaptionAvailable: Boolean = false,
    val closedCaptionUrl: String? = null,
    val describedVideo: Boolean = false,
    val tech: StreamTech = TechHolder.getDefaultTech(),
    val bitrates: List<Bitrate> = emptyList(),
    val seekHighResolutionThumbnailsUrl: String? = null
)
