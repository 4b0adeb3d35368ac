package app.media.validation

import adobe.result.Try
import com.syvetro.fx.api.media.models.Tech
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel

/**
 * The validation-media service without user claims: the stream of a media for an app code and a
 * tech, with or without a requested manifest version.
 */
interface ValidationMediaAnonymousApiService {

    suspend fun getMediaAsync(
        mediaId: String,
        appCode: String,
        tech: Tech,
        manifestVersion: String,
        manifestType: String
    ): Try<ValidationMediaMetaModel>

    suspend fun getMediaAsync(
        mediaId: String,
        appCode: String,
        tech: Tech,
        manifestType: String
    ): Try<ValidationMediaMetaModel>
}
