/*
 * Repository entry for fetching validation metadata; fetchValidationWithClaims adds nullable
 * encoded claims, and both report success or failure as a Try.
 */
package video.player

import adobe.result.Try

/**
 * Mirrors ValidationMediaDatasource one method for one, with the same arguments.
 */
interface ValidationMediaRepository {

    suspend fun fetchValidation(
        mediaId: String,
        appCode: String,
        tech: StreamTech,
        manifestType: String
    ): Try<ValidationMediaMeta>

    suspend fun fetchValidationWithClaims(
        mediaId: String,
        appCode: String,
        tech: StreamTech,
        encodedClaims: String?,
        manifestType: String
    ): Try<ValidationMediaMeta>
}
