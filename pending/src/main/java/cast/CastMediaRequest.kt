package cast

import com.syvetro.fx.cast.models.CastMedia

/**
 * Maps app names onto CastMedia: mediaId becomes uniqueKey and imageUrl becomes thumbnailUrl.
 * ottMediaUrl travels only in customData, beside subtitle again. For example, subtitle "S1" and
 * ottMediaUrl "" give customData {subtitle: "S1", ottMediaUrl: ""}.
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
    thumbnailUrl = imageUrl,
    uniqueKey = mediaId,
    claims = claims,
    accessToken = accessToken,
    streamDuration = streamDuration,
    position = position,
    autoPlay = autoPlay,
    appCode = appCode,
    deviceId = deviceId,
    rcId = rcId,
    metaDataMediaType = metaDataMediaType,
    streamType = streamType,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    hasAlreadyStartedInApp = hasAlreadyStartedInApp,
    customData = mapOf(
        CastKeys.subtitleKey to subtitle,
        CastKeys.ottMediaUrlKey to ottMediaUrl
    )
)
