/*
 * Turns a thrown error into the ErrorDialogAction an error dialog uses, such as RETRY_BUTTON,
 * OK_BUTTON, CUSTOM or NONE. The public mapError extension sorts the error into a top-level family
 * and hands it to that family's private mapper. Some branches pass the error on to a narrower
 * mapper. Content-provider failures are settled by unwrapping a chain:
 * PlayerException.ContentProviderException, then its cause as an OttContentProviderException, then
 * the PlaybackStatusException or ApiMediaException that it carries, and lastly an HttpException.
 * The functions only read the exception they are given and keep no state, so they need no call
 * order.
 */
package app.errors

import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.core.network.HttpException
import com.syvetro.fx.player.controller.models.PlayerException
import tv.tou.android.video.core.exception.CastException
import tv.tou.android.video.core.exception.LiveBroadcastException
import tv.tou.android.video.core.exception.OttContentProviderException
import tv.tou.android.video.core.exception.OttNoInternetException
import tv.tou.android.video.core.exception.PlaybackStatusException
import tv.tou.android.video.core.exception.ShowException
import video.player.ErrorDialogAction

/**
 * Branches are tried top to bottom, so a Throwable that matches more than one type takes the first
 * match. Any Throwable outside these five types reaches else and yields NONE. The API-media, HTTP,
 * playback-status and content-provider mappers below are private and are reached only by
 * unwrapping a PlayerException, never straight from here. OttNoInternetException has no sub-mapper
 * and always maps to RETRY_BUTTON.
 */
fun Throwable.mapError() = when (this) {
    is CastException -> mapCastError()
    is PlayerException -> mapPlayerError()
    is ShowException -> mapShowError()
    is LiveBroadcastException -> mapLiveBroadcastError()
    is OttNoInternetException -> ErrorDialogAction.RETRY_BUTTON
    else -> ErrorDialogAction.NONE
}

/**
 * The when has no else and is used as an expression, so the compiler makes it cover every
 * CastException subtype. Any new subtype must get a branch and an action here. NothingToCast
 * offers a retry, the impossible-request case gets OK_BUTTON, and extra or premium content maps to
 * NONE.
 */
private fun CastException.mapCastError() = when (this) {
    is CastException.NothingToCastException -> ErrorDialogAction.RETRY_BUTTON
    is CastException.ImpossibleToRequestCastException -> ErrorDialogAction.OK_BUTTON
    is CastException.ExtraOrPremiumContentCastException -> ErrorDialogAction.NONE
}

/**
 * Both live-broadcast subtypes map to NONE. They are still listed one by one, so a new subtype
 * forces a compile-time choice here and cannot quietly inherit NONE.
 */
private fun LiveBroadcastException.mapLiveBroadcastError() = when (this) {
    is LiveBroadcastException.CannotFindLiveServiceException -> ErrorDialogAction.NONE
    is LiveBroadcastException.RegionalStationUndefinedException -> ErrorDialogAction.NONE
}

/**
 * ContentProviderException is the only branch that looks past the exception itself. It reads the
 * cause as an OttContentProviderException and falls back to NONE when the cause is null or of any
 * other type. For example, a cause of OttContentProviderException.InvalidMediaUrlException yields
 * RETRY_BUTTON, and a cause of any other type yields NONE.
 */
private fun PlayerException.mapPlayerError(): ErrorDialogAction = when (this) {
    is PlayerException.AnalyticsPlayerException -> ErrorDialogAction.NONE
    is PlayerException.BackingPlayerUninitializedException -> ErrorDialogAction.NONE
    is PlayerException.ContentProviderException ->
        (cause as? OttContentProviderException)?.mapOttContentProviderError() ?: ErrorDialogAction.NONE
    is PlayerException.DaiAdsException -> mapDaiAdsError()
    is PlayerException.DrmException -> mapDrmError()
    is PlayerException.EventNotifierException -> ErrorDialogAction.NONE
    is PlayerException.ExoPlayerException -> mapExoPlayerError()
    is PlayerException.ImaAdsException -> mapImaAdsError()
    is PlayerException.PlaylistException -> mapPlaylistError()
    is PlayerException.TrackManagerException -> mapTrackManagerError()
}

/**
 * Only the two fatal DAI cases, fallback and content, offer a retry. Every other DAI failure maps
 * to NONE, the unexpected one included.
 */
private fun PlayerException.DaiAdsException.mapDaiAdsError() = when (this) {
    is PlayerException.DaiAdsException.DaiLoadException -> ErrorDialogAction.NONE
    is PlayerException.DaiAdsException.DaiPlayingException -> ErrorDialogAction.NONE
    is PlayerException.DaiAdsException.DaiAdsViewException -> ErrorDialogAction.NONE
    is PlayerException.DaiAdsException.DaiConfigurationException -> ErrorDialogAction.NONE
    is PlayerException.DaiAdsException.DaiContentTypeException -> ErrorDialogAction.NONE
    is PlayerException.DaiAdsException.DaiFallbackUnexpectedReasonException -> ErrorDialogAction.NONE
    is PlayerException.DaiAdsException.DaiFatalFallbackException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DaiAdsException.DaiFatalContentException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DaiAdsException.UnexpectedDaiException -> ErrorDialogAction.NONE
}

/**
 * Every DRM failure offers a retry except WidevineNotSupportedException, which maps to OK_BUTTON.
 */
private fun PlayerException.DrmException.mapDrmError() = when (this) {
    is PlayerException.DrmException.RefreshDrmInfoException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DrmException.WidevineNotSupportedException -> ErrorDialogAction.OK_BUTTON
    is PlayerException.DrmException.NullDrmLicenceException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DrmException.InvalidDrmLicenceException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DrmException.UnexpectedDrmException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DrmException.MediaResetDrmException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DrmException.MediaStateDrmException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DrmException.HttpDataSourceDrmException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.DrmException.NotProvisionedDrmException -> ErrorDialogAction.RETRY_BUTTON
}

/**
 * Source and renderer failures are split further by their own mappers. The media-codec crypto case
 * is the only leaf here that maps to CUSTOM, and every other leaf maps to RETRY_BUTTON.
 */
private fun PlayerException.ExoPlayerException.mapExoPlayerError() = when (this) {
    is PlayerException.ExoPlayerException.NullExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.UnexpectedExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException -> mapSourceError()
    is PlayerException.ExoPlayerException.RendererExoPlayerException -> mapRendererError()
    is PlayerException.ExoPlayerException.BehindLiveWindowExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.ExoPlayerMediaCodecCryptoException -> ErrorDialogAction.CUSTOM
    is PlayerException.ExoPlayerException.ExoPlayerMediaCodecException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.ExoPlayerMediaDrmStateException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.ExoPlayerIllegalStateException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.ExoPlayerIllegalArgumentException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.ExoPlayerArrayIndexOutOfBoundsException -> ErrorDialogAction.RETRY_BUTTON
}

/**
 * Connection, parsing and unknown source failures all map to RETRY_BUTTON. The parsing branches
 * name leaf classes two levels below ParsingSourceExoPlayerException, so a new parsing subtype
 * must be listed on its own line. Only the file-not-found and invalid-response-code failures
 * depend on a value and not just on the type.
 */
private fun PlayerException.ExoPlayerException.SourceExoPlayerException.mapSourceError() = when (this) {
    is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionFailedSourceExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionTimeoutSourceExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.MalformedMediaContainerParsingExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.MalformedManifestParsingExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.UnsupportedManifestParsingExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.UnsupportedMediaContainerParsingExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.UnknownParsingExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.SourceExoPlayerException.FileNotFoundSourceExoPlayerException, is PlayerException.ExoPlayerException.SourceExoPlayerException.InvalidResponseCodeSourceExoPlayerException -> {
        // Both exception types in this combined branch are read through the same errorCode
        // property. The status choice below therefore applies to either failure in the same way.
        val code = errorCode
        when (code) {
            // Only an exact 403 offers a retry, and every other code maps to OK_BUTTON. For
            // example, an InvalidResponseCodeSourceExoPlayerException with errorCode 403 yields
            // RETRY_BUTTON. A FileNotFoundSourceExoPlayerException with errorCode 404 yields
            // OK_BUTTON, and so would one with 500.
            403 -> ErrorDialogAction.RETRY_BUTTON
            else -> ErrorDialogAction.OK_BUTTON
        }
    }
    is PlayerException.ExoPlayerException.SourceExoPlayerException.UnknownSourceExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
}

/**
 * Crypto renderer failures map to CUSTOM, the same action that mapExoPlayerError gives
 * ExoPlayerMediaCodecCryptoException. Every other renderer failure offers a retry.
 */
private fun PlayerException.ExoPlayerException.RendererExoPlayerException.mapRendererError() = when (this) {
    is PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkInitializationRendererExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkWriteRendererExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.RendererExoPlayerException.CodecVideoDecoderRendererExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.RendererExoPlayerException.CryptoRendererExoPlayerException -> ErrorDialogAction.CUSTOM
    is PlayerException.ExoPlayerException.RendererExoPlayerException.DecoderInitializationRendererExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.RendererExoPlayerException.IllegalStateRendererExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.ExoPlayerException.RendererExoPlayerException.UnexpectedRendererExoPlayerException -> ErrorDialogAction.RETRY_BUTTON
}

/**
 * All twenty-two IMA subtypes map to NONE, so an IMA ad failure always yields NONE. They are
 * listed one by one, so the compiler flags a new subtype here instead of letting it fall through.
 */
private fun PlayerException.ImaAdsException.mapImaAdsError() = when (this) {
    is PlayerException.ImaAdsException.AdsRequestNetworkErrorImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.CompanionAdLoadingFailedImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.FailedToRequestAdsImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.InternalErrorImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.InvalidArgumentsImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.OverlayAdPlayingFailedImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.OverlayAdLoadingFailedImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.PlaylistNoContentTrackingImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.UnexpectedAdsLoadedEventException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.UnexpectedImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.UnknownAdResponseImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.UnknownErrorImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastAssetNotFoundImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastEmptyResponseImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastLinearAssetMismatchImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastLoadTimeoutImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastMalformedResponseImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastMediaLoadTimeoutImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastTooManyRedirectsImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastTraffickingException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VastNonLinearAssetMismatchImaException -> ErrorDialogAction.NONE
    is PlayerException.ImaAdsException.VideoPlayerImaException -> ErrorDialogAction.NONE
}

/**
 * Playlist failures offer a retry, except PrefetchMediaInfoException, which maps to NONE.
 */
private fun PlayerException.PlaylistException.mapPlaylistError() = when (this) {
    is PlayerException.PlaylistException.EmptyPlaylistException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.PlaylistException.MediaInfoException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.PlaylistException.InvalidMediaRequestException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.PlaylistException.PlaylistItemsTypeException -> ErrorDialogAction.RETRY_BUTTON
    is PlayerException.PlaylistException.PrefetchMediaInfoException -> ErrorDialogAction.NONE
    is PlayerException.PlaylistException.UnexpectedPlaylistException -> ErrorDialogAction.RETRY_BUTTON
}

/**
 * The single track-manager subtype maps to NONE. It is still matched by type so that a new subtype
 * fails to compile until it is placed here.
 */
private fun PlayerException.TrackManagerException.mapTrackManagerError() = when (this) {
    is PlayerException.TrackManagerException.TrackTypeNotSupportedException -> ErrorDialogAction.NONE
}

/**
 * Reached only from mapOttContentProviderError, when an
 * OttContentProviderException.ValidationMediaException carries a non-null apiMediaException. Most
 * cases offer a retry. OK_BUTTON goes to CountryNotDetected, MediaUnavailableInCountry,
 * NoDrmSupported and PremiumRequired. CUSTOM goes only to InvalidClaimsException. NONE goes to the
 * token-generation failures, the cue-sheet, reference-page, bitrate-dimension and no-live-event
 * cases, and one API-call failure. HttpValidationMediaException is the only branch that defers
 * again, passing its httpException to mapHttpError.
 */
private fun ApiMediaException.mapApiMediaError() = when (this) {
    is ApiMediaException.ApiException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.NullApiServiceException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.RetrofitException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.BinaryKeyNotAt32BytesException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.BinaryKeyNotAt64BytesException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.BitrateConvertionException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.BitrateDimensionNotDefinedException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.BitrateNotDefinedException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.CallbackParamNotDefinedException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.CueSheetServiceNotRespondingException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.ReferencePageLoadingException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.ContentCurrentlyUnavailableException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.CountryNotDetectedException -> ErrorDialogAction.OK_BUTTON
    is ApiMediaException.ValidationMediaException.FlashHd2TokenGenerationException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.FlashHdTokenGenerationException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.ForbiddenAccessException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.HttpTokenGenerationException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.HttpValidationMediaException ->  httpException.mapHttpError()
    is ApiMediaException.ValidationMediaException.InvalidAppCodeException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.InvalidClaimsException -> ErrorDialogAction.CUSTOM
    is ApiMediaException.ValidationMediaException.InvalidDateOrIdShowException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.InvalidDeviceTypeException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.InvalidMediaIdException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.InvalidOutputFormatException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.IosTokenGenerationException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.MediaIdNotNumericException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.MediaNotFoundException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.MediaServiceNotRespondingException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.MediaUnavailableException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.MediaUnavailableInCountryException -> ErrorDialogAction.OK_BUTTON
    is ApiMediaException.ValidationMediaException.MultibitrateInitializationFailedException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.NoDrmSupportedException -> ErrorDialogAction.OK_BUTTON
    is ApiMediaException.ValidationMediaException.NoLiveEventCurrentlyException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.PlatformNotSupportedException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.PremiumRequiredException -> ErrorDialogAction.OK_BUTTON
    is ApiMediaException.ValidationMediaException.RtmpTokenGenerationException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.RtspTokenGenerationException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.SerializationException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.SilverlightTokenGenerationException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.StreamLimitReachedException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.StreamTypeMissingException -> ErrorDialogAction.RETRY_BUTTON
    is ApiMediaException.ValidationMediaException.ToutvApiCallFailedException -> ErrorDialogAction.NONE
    is ApiMediaException.ValidationMediaException.UnexpectedValidationMediaException -> ErrorDialogAction.RETRY_BUTTON
}

/**
 * Reached only through the playbackStatusCause of
 * OttContentProviderException.PlaybackStatusException. Going over the stream limit offers a retry,
 * and the unexpected case maps to NONE.
 */
private fun PlaybackStatusException.mapPlaybackStatusError() = when (this) {
    is PlaybackStatusException.StreamsLimitExceededException -> ErrorDialogAction.RETRY_BUTTON
    is PlaybackStatusException.UnexpectedPlaybackStatusException -> ErrorDialogAction.NONE
}

/**
 * Unlike most families here, the unexpected show failure offers a retry, while the missing-service
 * case maps to NONE.
 */
private fun ShowException.mapShowError() = when (this) {
    is ShowException.CannotFindShowServiceException -> ErrorDialogAction.NONE
    is ShowException.UnexpectedShowException -> ErrorDialogAction.RETRY_BUTTON
}

/**
 * Reached only from the ContentProviderException branch of mapPlayerError. The nested
 * OttContentProviderException.PlaybackStatusException and ValidationMediaException are matched by
 * qualified name. They are separate from the imported top-level PlaybackStatusException and from
 * ApiMediaException.ValidationMediaException. Each one's inner exception is read with a safe call,
 * so a null inner yields NONE. For example, a ValidationMediaException whose apiMediaException is
 * an HttpValidationMediaException wrapping HttpException.NotFoundException passes through
 * mapApiMediaError and mapHttpError and yields OK_BUTTON.
 */
private fun OttContentProviderException.mapOttContentProviderError() = when (this) {
    is OttContentProviderException.InvalidMediaUrlException -> ErrorDialogAction.RETRY_BUTTON
    is OttContentProviderException.InvalidDrmInformationException -> ErrorDialogAction.RETRY_BUTTON
    is OttContentProviderException.PlaybackStatusException -> playbackStatusCause?.mapPlaybackStatusError() ?: ErrorDialogAction.NONE
    is OttContentProviderException.UnexpectedOttContentProviderException -> ErrorDialogAction.RETRY_BUTTON
    is OttContentProviderException.ValidationMediaException -> apiMediaException?.mapApiMediaError() ?: ErrorDialogAction.NONE
}

/**
 * Reached only from the HttpValidationMediaException branch of mapApiMediaError, so an
 * HttpException thrown on its own never gets here. Bad-request, forbidden, read-timeout, not-found
 * and unauthorized failures map to OK_BUTTON. Request-timeout, server and undefined failures offer
 * a retry, and the blank line separates the two groups. ForbiddenException here gets OK_BUTTON,
 * unlike a 403 source failure in mapSourceError, which offers a retry.
 */
private fun HttpException.mapHttpError() = when(this) {
    is HttpException.BadRequestException -> ErrorDialogAction.OK_BUTTON
    is HttpException.ForbiddenException -> ErrorDialogAction.OK_BUTTON
    is HttpException.NetworkReadTimeoutException -> ErrorDialogAction.OK_BUTTON
    is HttpException.NotFoundException -> ErrorDialogAction.OK_BUTTON
    is HttpException.UnauthorizedException -> ErrorDialogAction.OK_BUTTON

    is HttpException.RequestTimeoutException -> ErrorDialogAction.RETRY_BUTTON
    is HttpException.ServerException -> ErrorDialogAction.RETRY_BUTTON
    is HttpException.UndefinedException -> ErrorDialogAction.RETRY_BUTTON
}
