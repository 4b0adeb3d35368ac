package cast

import com.syvetro.fx.cast.models.CastMedia

/**
 * Maps app names onto CastMedia: imageUrl becomes summaryImageUrl and position positionInMs.
 * ottMediaUrl travels only in appSpecificData, beside subtitle again. For example, subtitle "S1" and
 * ottMediaUrl "" give appSpecificData {subtitle: "S1", ottMediaUrl: ""}.
 */
@Suppress("LongParameterList")
class CastMediaRequest(
    title: String = "",
    subtitle: String = "",
    mediaId: String,
    imageUrl: String,
    deviceId: String,
    rcId: String? = null,
    claims: String = "",
    accessToken: String? = null,
    streamDuration: Long = 0,
    streamType: Int = 0,
    position: Long = 0,
    autoPlay: Boolean = true,
    appCode: String,
    metaDataMediaType: Int = 0,
    ottMediaUrl: String = "",
    seasonNumber: Int? = null,
    episodeNumber: Int? = null,
    hasAlreadyStartedInApp: Boolean = false,
) : CastMedia(
    title = title,
    subtitle = subtitle,
    summaryImageUrl = imageUrl,
    mediaId = mediaId,
    claims = claims,
    accessToken = accessToken,
    streamDuration = streamDuration,
    positionInMs = position,
    autoPlay = autoPlay,
    appCode = appCode,
    deviceId = deviceId,
    rcId = rcId,
    metadataMediaType = metaDataMediaType,
    streamType = streamType,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    hasAlreadyStartedInApp = hasAlreadyStartedInApp,
    appSpecificData = mapOf(
        CastKeys.subtitleKey to subtitle,
        CastKeys.ottMediaUrlKey to ottMediaUrl
    )
)
