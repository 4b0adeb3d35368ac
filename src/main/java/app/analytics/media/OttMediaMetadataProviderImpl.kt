/*
 * Supplies OTT media analytics. initMediaMetadata fetches program metadata through the repository
 * extension, drops empty values, copies the principal OTT channel under a prefixed "Chaine" key
 * and appends current-user fields, all in one map. addPlaybackMetadata writes three yes/no
 * delivery flags into a map the caller owns. addUserMetadata does nothing. buildMediaMeta maps the
 * flat keys onto a MediaMeta.
 */
package app.analytics.media

import adobe.result.ApiResult
import analytics.AnalyticsUserData
import analytics.toYesNo
import analytics.metadata.MediaMetadataProvider
import analytics.repository.ProgramMetadataSource
import app.analytics.UserInfoProvider
import com.syvetro.fx.analytics.models.IdentifiedUser
import com.syvetro.fx.analytics.models.media.MediaInfo
import com.syvetro.fx.analytics.models.media.MediaMeta
import com.syvetro.fx.analytics.models.media.PlaybackContext
import com.syvetro.fx.metadata.models.MetadataError
import com.syvetro.fx.api.adobe.models.MediaMetadataKeys.prefixedKey
import logging.Logger

class OttMediaMetadataProviderImpl(
    private val loggerService: Logger,
    private val mediaAnalyticsRepository: ProgramMetadataSource,
    private val analyticsUserService : UserInfoProvider
) : MediaMetadataProvider {

    /**
     * Overrides the interface default with an empty string instead of the class's simple name.
     */
    override val providerName: String = ""

    /**
     * Flattens AnalyticsUserData into "user."-prefixed keys, copying each value as it is on the
     * user object.
     */
    private fun userMetadata(user: AnalyticsUserData) : Map<String, String> {
        return mapOf(
            "user.rcid" to user.rcid,
            "user.postalCode" to user.postalCode,
            "user.birthYear" to user.birthYear,
            "user.gender" to user.gender,
            "user.isEmailVerified" to user.isEmailVerified,
            "user.planIds" to user.planIds
        )
    }

    override fun addUserMetadata(
        metadata: Map<String, String>,
        user: IdentifiedUser?
    ) {
        // User data is merged in initMediaMetadata
    }

    override suspend fun initMediaMetadata(
        mediaInfo: MediaInfo
    ): ApiResult<Map<String, String>, MetadataError> {
        val metadata = mediaAnalyticsRepository.getMediaAnalyticsFromInfo(
            mediaInfo = mediaInfo,
            loggerService = loggerService  // Pass LoggerService instance directly
        ).filterValues { it.isNotEmpty() }
            .toMutableMap()
            .apply {
                // When the principal OTT channel survived the empty-value filter, its value is
                // also stored under prefixedKey("Chaine", "ttvideo"). The original key stays in
                // the map too.
                this["distribution.channels.ott.principal"]?.let {
                    put(prefixedKey("Chaine", "ttvideo"), it)
                }
            }

        // userInfo is read on every init call, so the user fields reflect the user at that moment.
        val userMetadata = userMetadata(analyticsUserService.userInfo)

        // With plus, user keys override fetched keys that share a name. Success is returned even
        // after a failed fetch, because the extension has already turned that failure into an
        // empty map.
        return ApiResult.Success(
            metadata + userMetadata
        )
    }

    /**
     * Each Boolean on the playback context is stored through toYesNo(), overwriting any earlier
     * value under the same delivery.* key.
     */
    override fun addPlaybackMetadata(
        metadata: MutableMap<String, String>,
        playbackContext: PlaybackContext
    ) {
        metadata.apply {
            put(
                "delivery.isAutoplay",
                playbackContext.isPassivePlay.toYesNo()
            )
            put(
                "delivery.isChaining",
                playbackContext.isAutoRelay.toYesNo()
            )
            put(
                "delivery.isResume",
                playbackContext.isContinued.toYesNo()
            )
        }
    }

    /**
     * Missing keys become empty strings, never null; fileId and fileIdMediaNet both read "content.id", and
     * allGenres always holds two entries.
     */
    override fun buildMediaMeta(
        metadata: Map<String, String>,
        isMediaTypeAudio: Boolean
    ) : MediaMeta = MediaMeta(
        name = metadata["content.friendlyId"].orEmpty(),
        fileId = metadata["content.id"].orEmpty(),
        fileIdMediaNet = metadata["content.id"].orEmpty(),
        duration = metadata["content.length"].orEmpty(),
        programCode = metadata["show.codeName"].orEmpty(),
        title = metadata["content.title"].orEmpty(),
        mainGenre = metadata["show.genres.principal"].orEmpty(),
        allGenres = listOf(
            metadata["show.genres.level1"].orEmpty(),
            metadata["show.genres.level2"].orEmpty()
        ),
        // This metadata is not provided
        subGenres = listOf(),
        mainTheme = metadata["show.audience.principal"].orEmpty(),
        allThemes = listOf(),
        subThemes = listOf()
    )
}
