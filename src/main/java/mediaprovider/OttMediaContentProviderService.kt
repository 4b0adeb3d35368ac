/*
 * Turns an OttMediaInfo into a PlayableMedia and DRM info for the player. For playback it first
 * fetches video metadata, whose tech value then drives two concurrent calls: stream validation and
 * ad resolution. The validation result supplies the stream URL, content type, Widevine DRM params
 * and DAI ad params, which are combined with the ads response and an optional WebVTT caption into
 * the PlayableMedia. Each resolve clears and then refills the shared MetadataHolder, and failures
 * surface as PlayerException.ContentProviderException. getDrmInfo runs a separate, blocking
 * validation fetch that does not touch the holder.
 */
package mediaprovider

import ads.AdsResponse
import android.net.Uri
import app.browser.emptyToNull
import app.player.DrmInfoSource
import adobe.result.Try
import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.api.media.models.ManifestType
import com.syvetro.fx.api.media.models.ManifestVersion
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.player.ads.models.AdsConfiguration
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.media.models.MediaContentType
import com.syvetro.fx.player.media.models.MediaMetaData
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.tracks.models.StandaloneClosedCaption
import device.DeviceInfo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import logging.Logger
import media.MediaInfoResolver
import metadata.ValidationMediaMetadataService
import metadata.VideoMetadataService
import tv.tou.android.video.core.exception.OttContentProviderException
import claims.UserClaimsService
import video.player.Language2
import video.player.MediaType2
import video.player.MetadataHolder
import video.player.OttMediaInfo
import video.player.ValidationMediaMeta
import video.player.ValidationMediaMetaParam
import video.player.VideoMetadata

/**
 * Serves OttMediaInfo requests for the player through DrmInfoSource, writing the latest video
 * metadata and validation result into lastVideoMetadataService as a side effect of
 * resolvePlayableMedia.
 */
internal class OttMediaContentProviderService(
    private val userClaimsService: UserClaimsService,
    private val tryGetMediaValidationMetadata: ValidationMediaMetadataService,
    private val tryGetVideoMetadata: VideoMetadataService,
    private val videoAdsService: MediaInfoResolver,
    private val lastVideoMetadataService: MetadataHolder,
    private val logger: Logger,
) : DrmInfoSource<OttMediaInfo> {

    companion object {
        /**
         * Joins "Service" with the class's simple name; every log call in this class uses this
         * tag.
         */
        private val TAG = DefaultLogServiceTag.joinTags("Service", OttMediaContentProviderService::class.java.simpleName)
    }

    /**
     * Every failure leaves as a PlayerException.ContentProviderException. Errors that are already
     * of that type pass through unchanged, so they are not wrapped twice. When a
     * ValidationMediaException's API exception has a StreamLimitReachedException as its cause, a
     * new exception is built around that inner cause and carries its message. Anything else is
     * wrapped with its own message.
     */
    override suspend fun resolvePlayableMedia(mediaInfo: OttMediaInfo): Try<PlayableMedia> {
        return Try.runTry { continueGetPlayableMediaExecution(mediaInfo).getOrThrow() }
            .mapFailure { e ->
                when {
                    e is PlayerException.ContentProviderException -> e
                    e is OttContentProviderException.ValidationMediaException &&
                            e.apiMediaException?.cause is ApiMediaException.ValidationMediaException.StreamLimitReachedException -> {
                        PlayerException.ContentProviderException(
                            message = e.apiMediaException?.message,
                            cause = OttContentProviderException.ValidationMediaException(
                                message = e.apiMediaException?.message,
                                apiMediaException = e.apiMediaException?.cause as? ApiMediaException.ValidationMediaException.StreamLimitReachedException
                            )
                        )
                    }
                    else -> PlayerException.ContentProviderException(e.message, e)
                }
            }
    }

    /**
     * Uses the tech already set on mediaInfo, whereas resolvePlayableMedia swaps in the tech from
     * the video metadata before validating. Empty license URL or token values still pass here,
     * since extractDrmInfo only rejects missing params.
     */
    override fun getDrmInfo(mediaInfo: OttMediaInfo): Try<DrmInfo> {
        return Try.runTry {
            // getDrmInfo is not suspending, so the validation fetch blocks the calling thread
            // until it returns.
            val validationMediaModel = runBlocking {
                getValidationMediaMeta(mediaInfo).getOrThrow()
            }
            extractDrmInfo(validationMediaModel)
                ?: throw OttContentProviderException.InvalidDrmInformationException(
                    message = "Drm licenseUrl or auth token is not valid"
                )
        }
    }

    private suspend fun continueGetPlayableMediaExecution(mediaInfo: OttMediaInfo): Try<PlayableMedia> = coroutineScope {
        Try.runTry {
            // The holder is cleared first, so a failure anywhere below leaves it null rather than
            // holding the previous media's metadata.
            lastVideoMetadataService.metadata = null
            val videoMetadata = getVideoMetadata(mediaInfo)
            // This tech, taken from the fetched metadata, is used for both concurrent calls and
            // later decides which ads path resolveAdsConfiguration takes.
            val mediaInfoWithTech = mediaInfo.copy(tech = videoMetadata.tech)

            // Validation and ad resolution start together. coroutineScope does not return until
            // both children have finished.
            val validationMediaCall: Deferred<Try<ValidationMediaMeta>> = async {
                getValidationMediaMeta(mediaInfoWithTech)
            }

            val videoAdvertisementCall: Deferred<AdsResponse?> = async {
                videoAdsService.resolveMediaInfo(mediaInfoWithTech)
            }

            // Validation is awaited first. If it failed, getOrThrow throws here before the ads
            // result is read, and the holder keeps only the null set above.
            val validationMedia = validationMediaCall.await().getOrThrow()
            // We are extending the VideoMetadata with bitrates Values that are handled by ValidationMediaService
            lastVideoMetadataService.metadata = videoMetadata.copy(bitrates = validationMedia.bitrates)
            // Metadata and state are written only after validation succeeds. The bitrates come
            // from the validation result, not from the video metadata fetch.
            lastVideoMetadataService.state = validationMedia

            // A null ads response is allowed. The ads builders then return null and the media
            // plays without ads.
            val adModel: AdsResponse? = videoAdvertisementCall.await()

            // The caption URL is dropped unless the metadata marks captions as available.
            val closedCaptionUrl = videoMetadata.takeIf { it.closedCaptionAvailable }?.closedCaptionUrl

            val media = createPlayableMedia(
                mediaInfoWithTech,
                validationMedia,
                resolveAdsConfiguration(validationMedia, mediaInfoWithTech, adModel),
                closedCaptionUrl
            ).getOrThrow()

            // The lambda throws InvalidDrmInformationException itself, so that exception, not the
            // message, is what leaves require when the media is not playable.
            require(isMediaPlayable(media)) {
                throw OttContentProviderException.InvalidDrmInformationException("Media drm information not valid")
            }
            media
        }
    }

    /**
     * Matches the param name ignoring case and lowercases the value. For example,
     * "Application/DASH+XML" gives DASH, while "application/x-mpegurl", any other value, a missing
     * param or null params all give HLS.
     */
    private fun resolveMediaContentType(mediaMeta: ValidationMediaMeta): MediaContentType {
        return mediaMeta.params?.firstOrNull { it.name?.lowercase() == "contenttype" }?.value?.lowercase()
            ?.let {
                if (it == "application/dash+xml") {
                    MediaContentType.DASH
                } else {
                    null
                }
            } ?: MediaContentType.HLS
    }

    /**
     * Param names are lowercased before comparison, so "WidevineLicenseUrl" and
     * "widevinelicenseurl" both match. This is unlike getValidationParamValue, which matches names
     * exactly. Empty values are accepted here and only rejected later by isDrmInfoValid.
     */
    private fun extractDrmInfo(validationMeta: ValidationMediaMeta): DrmInfo? {
        fun ValidationMediaMetaParam.hasParamName(paramName: String): Boolean =
            name?.lowercase() == paramName

        // Both the license URL and the auth token are required, and either one missing yields
        // null. A missing manifest version falls back to ManifestVersion.version1.
        val licenseUrl =
            validationMeta.params?.firstOrNull { it.hasParamName("widevinelicenseurl") }?.value
                ?: return null
        val authTokenheader =
            validationMeta.params?.firstOrNull { it.hasParamName("widevineauthtoken") }?.value
                ?: return null
        val manifestVersion =
            validationMeta.params?.firstOrNull { it.hasParamName("manifestversion") }?.value
                ?.let { ManifestVersion(it) }
                ?: ManifestVersion.version1

        // The XDT auth header flag is true only when the manifest version equals version2.
        // version1, the fallback, and any other value give false.
        return DrmInfo(
            licenseUrl = licenseUrl,
            authTokenHeader = authTokenheader,
            useXdtAuthTokenHeader = manifestVersion == ManifestVersion.version2
        )
    }

    private fun isDrmInfoValid(drmInfo: DrmInfo?): Boolean {
        // Null DrmInfo, or an empty license URL or auth token header, is invalid.
        if (drmInfo != null && drmInfo.licenseUrl.isNotEmpty() && drmInfo.authTokenHeader.isNotEmpty()) return true
        return false
    }

    /**
     * HLS media passes without any DRM check. DASH media needs a DrmInfo with a non-empty license
     * URL and auth token, which createPlayableMedia attaches only on the DASH branch.
     */
    private fun isMediaPlayable(media: PlayableMedia): Boolean {
        return media.contentType == MediaContentType.HLS || isDrmInfoValid(media.drmInfo)
    }

    private fun createPlayableMedia(
        mediaInfo: OttMediaInfo,
        validationMediaModel: ValidationMediaMeta,
        adsConfiguration: AdsConfiguration?,
        closedCaptionUrl: String?
    ): Try<PlayableMedia> {
        // A null or empty URL fails first, so a response missing its URL reports
        // InvalidMediaUrlException even if it also carries an error message.
        val mediaUrl = validationMediaModel.url?.emptyToNull() ?: return Try.failure(
            OttContentProviderException.InvalidMediaUrlException(
                "${ValidationMediaMeta::url} cannot be null"
            )
        )

        // A non-empty errorMessage fails the build even when a URL is present.
        if (!validationMediaModel.errorMessage.isNullOrEmpty()) return Try.failure(
            OttContentProviderException.UnexpectedOttContentProviderException(
                validationMediaModel.errorMessage
            )
        )

        // An empty caption URL is treated like a missing one, and no caption track is attached.
        val closeCaption = closedCaptionUrl?.emptyToNull()?.let { buildStandaloneClosedCaption(mediaInfo, it) }

        // Both branches share the URI, ads, start position and caption. Only DASH gets the DrmInfo
        // from the validation params, while HLS is built without one.
        val mediaContentType = resolveMediaContentType(validationMediaModel)
        return Try.success(
            if (mediaContentType == MediaContentType.DASH) {
                PlayableMedia(
                    mediaUri = Uri.parse(mediaUrl),
                    mediaMetaData = MediaMetaData(),
                    contentType = MediaContentType.DASH,
                    adsConfiguration = adsConfiguration,
                    startSeekTimeMs = mediaInfo.startSeekTimeMs,
                    drmInfo = extractDrmInfo(validationMediaModel),
                    standaloneClosedCaption = closeCaption,
                )
            } else {
                PlayableMedia(
                    mediaUri = Uri.parse(mediaUrl),
                    mediaMetaData = MediaMetaData(),
                    contentType = MediaContentType.HLS,
                    adsConfiguration = adsConfiguration,
                    startSeekTimeMs = mediaInfo.startSeekTimeMs,
                    standaloneClosedCaption = closeCaption
                )
            }
        )
    }

    /**
     * Builds a WebVTT side-loaded caption whose id and language follow the content language of the
     * media.
     */
    private fun buildStandaloneClosedCaption(
        mediaInfo: OttMediaInfo,
        closedCaptionUrl: String
    ): StandaloneClosedCaption {
        // Both when blocks are exhaustive, so adding a Language2 value requires a mapping here. id
        // uses the two-letter code, language the three-letter one.
        return StandaloneClosedCaption(
            id = when (mediaInfo.contentLanguage) {
                Language2.FRENCH -> "fr"
                Language2.ENGLISH -> "en"
            },
            url = closedCaptionUrl,
            mimeType = "text/vtt",
            language = when (mediaInfo.contentLanguage) { // ISO 639-2
                Language2.FRENCH -> "fra"
                Language2.ENGLISH -> "eng"
            },
        )
    }

    /**
     * Default tech uses DAI: LIVE and LIVE_EVENT build from dfpLiveAssetKey, while QUICKTURN and
     * VOD build from the content source and media id. Any null result falls back to the plain ad
     * URL. For example, a LIVE stream whose params lack dfpLiveAssetKey logs an error, and then
     * gets AdsConfiguration(url = adModel.url) if the ads response has a URL. A null ads response
     * gives null on every path.
     */
    private fun resolveAdsConfiguration(
        validationMediaModel: ValidationMediaMeta,
        mediaInfo: OttMediaInfo,
        adModel: AdsResponse?
    ): AdsConfiguration? {
        return if (mediaInfo.tech.isDefaultTech) {
            when (mediaInfo.mediaType) {
                MediaType2.LIVE, MediaType2.LIVE_EVENT -> buildDaiLiveAdsConfiguration(
                    adModel = adModel,
                    validationMediaModel = validationMediaModel
                )

                MediaType2.QUICKTURN, MediaType2.VOD -> buildDaiVodAdsConfiguration(
                    mediaId = mediaInfo.mediaId,
                    adModel = adModel,
                    validationMediaModel = validationMediaModel
                )
            }
        } else {
            buildAdsConfigurationFromAdModel(adModel)
        } ?: buildAdsConfigurationFromAdModel(adModel)
    }

    /**
     * Only a null model or a null URL yields null. An empty URL string still produces a
     * configuration.
     */
    private fun buildAdsConfigurationFromAdModel(adModel: AdsResponse?): AdsConfiguration? {
        return if (adModel == null || adModel.url == null) {
            null
        } else {
            AdsConfiguration(url = adModel.url)
        }
    }

    /**
     * Needs a non-null ads response, even though only its customParameters are read.
     * dfpLiveAssetKey is always required, while daiApiKey is required only on devices whose
     * DeviceInfo says so. The auth token and dai-sr are optional. Only the first missing item, in
     * the when's order, is logged.
     */
    private fun buildDaiLiveAdsConfiguration(adModel: AdsResponse?, validationMediaModel: ValidationMediaMeta): AdsConfiguration? {
        return if (adModel == null) {
            null
        } else {
            val dfpLiveAssetKey = getValidationParamValue(validationMediaModel, "dfpLiveAssetKey")
            val daiApiKey = getValidationParamValue(validationMediaModel, "daiApiKey")
            val daiAuthToken = getValidationParamValue(validationMediaModel, "daiAuthenticationToken")
            val daiSr = getValidationParamValue(validationMediaModel, "dai-sr")

            val disableDiagnosticLogsErrorMessage = when {
                dfpLiveAssetKey == null -> "DAI ads configuration: ValidationMedia params are missing dfpLiveAssetKey"
                daiApiKey == null && DeviceInfo.instance.requiresDaiApiKey() -> "DAI ads configuration: ValidationMedia params are missing daiApiKey"
                else ->  null
            }

            if (disableDiagnosticLogsErrorMessage != null) {
                logger.log(LogLevel.ERROR, TAG, disableDiagnosticLogsErrorMessage)
                return null
            }

            // Map plus replaces an existing key. For example, parameters {"a" to "1", "dai-sr" to
            // "old"} with a stream dai-sr of "new" become {"a" to "1", "dai-sr" to "new"}.
            AdsConfiguration(
                daiAuthenticationToken = daiAuthToken,
                daiApiKey = daiApiKey,
                liveDaiAssetKey = dfpLiveAssetKey,
                // The stream's dai-sr value is only added when custom parameters exist
                customParameters = adModel.customParameters?.let {
                    // When dai-sr is absent, the ad model's parameters are passed as they are.
                    if (daiSr != null) it + ("dai-sr" to daiSr) else it
                }
            )
        }
    }

    /**
     * Unlike the live path, the API key is required on every device, and an empty mediaId counts
     * as missing. Custom parameters pass through unchanged, and the auth token stays optional.
     */
    private fun buildDaiVodAdsConfiguration(mediaId: String, adModel: AdsResponse?, validationMediaModel: ValidationMediaMeta): AdsConfiguration? {
        return if (adModel == null) {
            null
        } else {
            val daiVideoId = mediaId.emptyToNull()
            val daiContentSourceId = getValidationParamValue(validationMediaModel, "daiContentSourceId")
            val daiApiKey = getValidationParamValue(validationMediaModel, "daiApiKey")
            val daiAuthToken = getValidationParamValue(validationMediaModel, "daiAuthenticationToken")

            val disableDiagnosticLogsErrorMessage = when {
                daiContentSourceId == null ->  "DAI ads configuration: ValidationMedia params are missing daiContentSourceId"
                daiVideoId == null -> "DAI ads configuration: Missing mediaId for DaiVideoId"
                daiApiKey == null -> "DAI ads configuration: ValidationMedia params are missing daiApiKey"
                else -> null
            }

            if (disableDiagnosticLogsErrorMessage != null) {
                logger.log(LogLevel.ERROR, TAG, disableDiagnosticLogsErrorMessage)
                return null
            }

            AdsConfiguration(
                daiAuthenticationToken = daiAuthToken,
                daiApiKey = daiApiKey,
                vodDaiContentSourceId = daiContentSourceId,
                vodDaiVideoId = daiVideoId,
                customParameters = adModel.customParameters
            )
        }
    }

    private fun getValidationParamValue(validationMeta: ValidationMediaMeta, paramName: String): String? {
        // Names match exactly and case-sensitively, and the first match wins. An empty value is
        // returned as null, so callers treat it like a missing param.
        return validationMeta.params?.find { it.name == paramName }?.value?.let { it.emptyToNull() }
    }

    /**
     * Geo status comes from the current user claims and is null when there are none. The manifest
     * type string is wrapped as the platform.
     */
    private suspend fun getValidationMediaMeta(mediaInfo: OttMediaInfo): Try<ValidationMediaMeta> = Try.runTry {
        tryGetMediaValidationMetadata.fetch(
            mediaId = mediaInfo.mediaId,
            appCode = mediaInfo.appCode,
            tech = mediaInfo.tech,
            geoStatus = userClaimsService.getUserClaims()?.claims,
            platform = ManifestType(mediaInfo.manifestType)
        ).getOrThrow()
    }.mapFailure { e ->
        val apiMediaException = (e as? ApiMediaException)
        // When the error is not an ApiMediaException, apiMediaException is null and the error
        // itself becomes the cause. resolvePlayableMedia reads apiMediaException.cause to detect a
        // reached stream limit.
        OttContentProviderException.ValidationMediaException(
            message = apiMediaException?.message ?: e.message,
            apiMediaException = (e as? ApiMediaException),
            // The original error is kept as cause only when the API exception carries none
            cause = if (apiMediaException?.cause == null) e else null
        )
    }

    /**
     * A failed fetch is logged and not thrown. Playback then continues with a VideoMetadata
     * holding only the mediaId, whose tech and caption fields drive the rest of the resolve.
     */
    private suspend fun getVideoMetadata(mediaInfo: OttMediaInfo): VideoMetadata {
        var videoMetadata = VideoMetadata(mediaId = mediaInfo.mediaId)
        tryGetVideoMetadata.fetch(
            mediaId = mediaInfo.mediaId,
            appCode = mediaInfo.appCode,
        ).also { result ->
            when (result) {
                is Try.Success -> videoMetadata = result.value
                is Try.Failure -> logger.error(tag = TAG, error = result.exception)
            }
        }
        return videoMetadata
    }
}
