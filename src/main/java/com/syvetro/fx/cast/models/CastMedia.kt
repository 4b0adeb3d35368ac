package com.syvetro.fx.cast.models

/**
 * A media to be cast.

 * @param autoPlay specifies whereas the playback should auto-start upon session creation
 * @param streamDuration duration of the media in milliseconds
 * @param positionInMs specifies position of the playback
 * @param summaryImageUrl the image url of the media
 * @param preloadTimeInMs the next-value-to-play preload time in milliseconds
 * @param seasonNumber the media season number
 * @param episodeNumber the media episode number
 * @param title the media title
 * @param subtitle the media subtitle
 * @param mediaId the media identifier
 * @param claims the media claims
 * @param accessToken the token used to access to the media
 * @param streamType cast stream type constant
 * @param mimeType the type of the media being cast
 * @param appCode the calling app codes
 * @param deviceId the unique id of the calling device
 * @param rcId the user id of the logged in user using this session
 */
open class CastMedia(
    val title: String,
    val subtitle: String? = null,
    val summaryImageUrl: String? = null,
    val mediaId: String,
    val claims: String? = null,
    val accessToken: String? = null,
    val streamDuration: Long,
    val positionInMs: Long = 0L,
    val preloadTimeInMs: Long = 0L,
    val autoPlay: Boolean,
    val appCode: String,
    val deviceId: String? = null,
    val rcId: String? = null,
    val mimeType: String = "video/mp4",
    val metadataMediaType: Int = 0,
    val streamType: Int = 0,
    val deviceType: String? = null,
    val seriesTitle: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,

    val hasAlreadyStartedInApp: Boolean,
    val appSpecificData: Map<String, String> = mapOf(),
    val receiverImageData: Map<String, String> = mapOf()
)
