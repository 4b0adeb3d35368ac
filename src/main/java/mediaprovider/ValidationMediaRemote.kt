/*
 * Fetches media validation metadata from either an anonymous or a claims-carrying API service and
 * maps the response into ValidationMediaMeta. Each fetch method first resolves a manifest version.
 * It then picks the service overload with or without a version code, and maps only successful
 * results, returning failures unchanged. The version that was requested is kept in the result
 * beside the version the server reports in its params, so the two can be compared.
 */
package mediaprovider

import com.syvetro.fx.api.media.models.BitrateModel
import com.syvetro.fx.api.media.models.ManifestVersion
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel
import com.syvetro.fx.api.media.models.ValidationMediaMetaParamModel
import app.media.validation.ValidationMediaAnonymousApiService
import app.media.validation.ValidationMediaAuthenticatedApiService
import video.player.StreamTech
import video.player.ValidationMediaDatasource
import video.player.ValidationMediaMeta
import video.player.toBitrateInfo
import video.player.toTech
import video.player.toValidationParam
import adobe.result.Try
import app.usecase.GetManifestVersionOverrideFlag
import app.lineup.mapping.emptyToNull

internal class ValidationMediaRemote(
  private val validationMediaAnonymousApiService: ValidationMediaAnonymousApiService,
  private val validationMediaAuthenticatedApiService: ValidationMediaAuthenticatedApiService,
  private val getManifestVersionOverrideFlag: GetManifestVersionOverrideFlag
) : ValidationMediaDatasource {

  // The override flag wins; otherwise version 2 is requested only when the tech supports it.
  private fun resolveManifestVersion(tech: StreamTech): ManifestVersion? =
    getManifestVersionOverrideFlag()
      ?.emptyToNull()
      ?.let { ManifestVersion(it) }
      ?: if (tech.hasVersionTwo) ManifestVersion.version2 else null

  /**
   * actualManifestVersionCode is the value of the first param named manifestVersion. It is null
   * when params is null or has no such entry. params stays null when the model's params is null,
   * while bitrates is mapped without a null check.
   */
  private fun toMediaModel(
    model: ValidationMediaMetaModel,
    requestedManifestVersion: ManifestVersion?
  ): ValidationMediaMeta {
    return ValidationMediaMeta(
      url = model.url,
      errorMessage = model.errorMessage,
      errorCode = model.errorCode,
      requestedManifestVersionCode = requestedManifestVersion?.code,
      actualManifestVersionCode =
        model.params?.firstOrNull { param -> param.name == "manifestVersion" }?.value,
      params = model.params?.map(ValidationMediaMetaParamModel::toValidationParam),
      bitrates = model.bitrates.map { info: BitrateModel -> info.toBitrateInfo() }
    )
  }

  override suspend fun fetchValidation(
    mediaId: String,
    appCode: String,
    tech: StreamTech,
    manifestType: String
  ): Try<ValidationMediaMeta> {
    // When no version is resolved, the overload without a version code is called, so the request
    // carries no manifest version at all.
    val requestedManifestVersion = resolveManifestVersion(tech)
    val result =
      if (requestedManifestVersion == null) {
        validationMediaAnonymousApiService.getMediaAsync(mediaId, appCode, tech.toTech(), manifestType)
      } else {
        validationMediaAnonymousApiService.getMediaAsync(
          mediaId,
          appCode,
          tech.toTech(),
          requestedManifestVersion.code,
          manifestType
        )
      }
    // Only the success branch is mapped. A Failure is passed back as the same object, so its error
    // reaches the caller untouched.
    return when (result) {
      is Try.Success -> Try.success(toMediaModel(result.value, requestedManifestVersion))
      is Try.Failure -> result
    }
  }

  /**
   * Follows the same steps as fetchValidation but uses the authenticated service and forwards
   * encodedClaims, which may be null, without checking it.
   */
  override suspend fun fetchValidationWithClaims(
    mediaId: String,
    appCode: String,
    tech: StreamTech,
    encodedClaims: String?,
    manifestType: String
  ): Try<ValidationMediaMeta> {
    val requestedManifestVersion = resolveManifestVersion(tech)
    val result =
      if (requestedManifestVersion == null) {
        validationMediaAuthenticatedApiService.getMediaWithClaimsAsync(
          mediaId,
          appCode,
          tech.toTech(),
          encodedClaims,
          manifestType
        )
      } else {
        validationMediaAuthenticatedApiService.getMediaWithClaimsAsync(
          mediaId,
          appCode,
          tech.toTech(),
          encodedClaims,
          requestedManifestVersion.code,
          manifestType
        )
      }
    // requestedManifestVersion is handed to toMediaModel so the result records what was asked for,
    // as in fetchValidation.
    return when (result) {
      is Try.Success -> Try.success(toMediaModel(result.value, requestedManifestVersion))
      is Try.Failure -> result
    }
  }
}
