/*
 * Implements the repository by forwarding each call unchanged to the injected datasource, adding
 * no caching, retry or error mapping, so any failure surfaces as the datasource's own Try.
 */
package video.player

import adobe.result.Try

internal class ValidationMediaRepositoryImpl(
    private val validationMediaRemoteDatasource: ValidationMediaDatasource,
) : ValidationMediaRepository {

    override suspend fun fetchValidation(
        mediaId: String,
        appCode: String,
        tech: StreamTech,
        manifestType: String
    ): Try<ValidationMediaMeta> =
        validationMediaRemoteDatasource.fetchValidation(mediaId, appCode, tech, manifestType)

    /**
     * A null encodedClaims is passed through as is; the datasource decides how to handle it.
     */
    override suspend fun fetchValidationWithClaims(
        mediaId: String,
        appCode: String,
        tech: StreamTech,
        encodedClaims: String?,
        manifestType: String
    ): Try<ValidationMediaMeta> = validationMediaRemoteDatasource.fetchValidationWithClaims(
        mediaId,
        appCode,
        tech,
        encodedClaims,
        manifestType
    )
}
