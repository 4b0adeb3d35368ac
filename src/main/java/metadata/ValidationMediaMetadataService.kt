package metadata

import adobe.result.Try
import com.syvetro.fx.api.media.models.ManifestType
import video.player.StreamTech
import video.player.ValidationMediaMeta
import video.player.ValidationMediaRepository

/**
 * Fetches the validation metadata of a media; geoStatus is passed on as the encoded claims.
 */
internal class ValidationMediaMetadataService(private val validationMediaRepository: ValidationMediaRepository) {

    suspend fun fetch(
        mediaId: String,
        appCode: String,
        tech: StreamTech,
        geoStatus: String?,
        platform: ManifestType
    ): Try<ValidationMediaMeta> = validationMediaRepository.fetchValidationWithClaims(
        mediaId = mediaId,
        appCode = appCode,
        tech = tech,
        encodedClaims = geoStatus,
        manifestType = platform.platform
    )
}
