package app.media.validation

import adobe.result.Try
import com.syvetro.fx.api.media.models.Tech
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel

/**
 * The validation-media service with the user's encoded claims, with or without a requested
 * manifest version.
 */
interface ValidationMediaAuthenticatedApiService {

    suspend fun getMediaWithClaimsAsync(
        mediaId: String,
        appCode: String,
        tech: Tech,
        claims: String?,
        manifestVersion: String,
        manifestType: String
    ): Try<ValidationMediaMetaModel>

    suspend fun getMediaWithClaimsAsync(
        mediaId: String,
        appCode: String,
        tech: Tech,
        claims: String?,
        manifestType: String
    ): Try<ValidationMediaMetaModel>
}
