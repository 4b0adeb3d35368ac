/*
 * Source of validation metadata for a media item, wrapping the result or failure in Try; the
 * claims variant also takes optional encoded claims.
 */
package video.player

import adobe.result.Try

interface ValidationMediaDatasource {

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
