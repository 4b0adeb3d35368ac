/*
 * Decides whether any Throwable is fatal or recoverable through the public Throwable.isFatal
 * property, which picks a private isFatal helper by exception family. Each helper is an exhaustive
 * when over one sealed hierarchy. Player errors go further down: isFatalPlayerException passes
 * ExoPlayer errors to the source and renderer checks, and unwraps a content-provider cause into
 * the OTT, playback-status, API-media and HTTP checks, so an HTTP failure wrapped several levels
 * deep can decide the result at the top. No state is kept; each check depends only on the
 * exception and, for a few subtypes, a silent-retry flag or a nullable inner exception. A
 * Throwable outside the handled families counts as fatal.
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

/**
 * Splits API-media errors into a fatal group, which holds most validation failures plus the
 * Retrofit and API errors, and a non-fatal group, largely the token-generation subtypes and failed
 * service calls. The HTTP-wrapped validation case returns whatever isFatalHttpException says about
 * its inner error. Because this function is private, it is reached only from the validation branch
 * of isFatalOttContentProviderException. The when has no else, so a new subtype will not compile
 * until it is placed in one of the groups.
 */
private fun isFatalApiMediaException(e: ApiMediaException): Boolean = when (e) {
    is ApiMediaException.NullApiServiceException,
    is ApiMediaException.ValidationMediaException.BitrateNotDefinedException,
    is ApiMediaException.ValidationMediaException.InvalidDeviceTypeException,
    is ApiMediaException.ValidationMediaException.InvalidAppCodeException,
    is ApiMediaException.ValidationMediaException.InvalidMediaIdException,
    is ApiMediaException.ValidationMediaException.InvalidOutputFormatException,
    is ApiMediaException.ValidationMediaException.MediaServiceNotRespondingException,
    is ApiMediaException.ValidationMediaException.BitrateConvertionException,
    is ApiMediaException.ValidationMediaException.SerializationException,
    is ApiMediaException.ValidationMediaException.BinaryKeyNotAt32BytesException,
    is ApiMediaException.ValidationMediaException.BinaryKeyNotAt64BytesException,
    is ApiMediaException.ValidationMediaException.ForbiddenAccessException,
    is ApiMediaException.ValidationMediaException.MultibitrateInitializationFailedException,
    is ApiMediaException.ValidationMediaException.CallbackParamNotDefinedException,
    is ApiMediaException.ValidationMediaException.ContentCurrentlyUnavailableException,
    is ApiMediaException.ValidationMediaException.InvalidClaimsException,
    is ApiMediaException.ValidationMediaException.PremiumRequiredException,
    is ApiMediaException.ValidationMediaException.MediaIdNotNumericException,
    is ApiMediaException.ValidationMediaException.MediaUnavailableException,
    is ApiMediaException.ValidationMediaException.InvalidDateOrIdShowException,
    is ApiMediaException.ValidationMediaException.MediaNotFoundException,
    is ApiMediaException.ValidationMediaException.MediaUnavailableInCountryException,
    is ApiMediaException.ValidationMediaException.CountryNotDetectedException,
    is ApiMediaException.ValidationMediaException.PlatformNotSupportedException,
    is ApiMediaException.ValidationMediaException.StreamTypeMissingException,
    is ApiMediaException.ValidationMediaException.NoDrmSupportedException,
    is ApiMediaException.ValidationMediaException.StreamLimitReachedException,
    is ApiMediaException.ValidationMediaException.UnexpectedValidationMediaException,
    is ApiMediaException.RetrofitException,
        is ApiMediaException.ApiException -> true
    is ApiMediaException.ValidationMediaException.NoLiveEventCurrentlyException,
    is ApiMediaException.ValidationMediaException.SilverlightTokenGenerationException,
    is ApiMediaException.ValidationMediaException.RtmpTokenGenerationException,
    is ApiMediaException.ValidationMediaException.FlashHdTokenGenerationException,
    is ApiMediaException.ValidationMediaException.FlashHd2TokenGenerationException,
    is ApiMediaException.ValidationMediaException.IosTokenGenerationException,
    is ApiMediaException.ValidationMediaException.RtspTokenGenerationException,
    is ApiMediaException.ValidationMediaException.HttpTokenGenerationException,
    is ApiMediaException.ValidationMediaException.BitrateDimensionNotDefinedException,
    is ApiMediaException.ValidationMediaException.ToutvApiCallFailedException,
    is ApiMediaException.ValidationMediaException.CueSheetServiceNotRespondingException,
        is ApiMediaException.ValidationMediaException.ReferencePageLoadingException -> false
    is ApiMediaException.ValidationMediaException.HttpValidationMediaException -> isFatalHttpException(e.httpException)
}

/**
 * Every HTTP subtype returns true, so any HTTP failure wrapped in a validation error makes the
 * content-provider error fatal. For example, a NotFoundException inside
 * HttpValidationMediaException, inside an OTT ValidationMediaException, inside a
 * ContentProviderException, comes out as true at isFatal.
 */
private fun isFatalHttpException(e: HttpException): Boolean = when (e) {
    is HttpException.BadRequestException,
    is HttpException.ForbiddenException,
    is HttpException.NetworkReadTimeoutException,
    is HttpException.NotFoundException,
    is HttpException.RequestTimeoutException,
    is HttpException.ServerException,
    is HttpException.UnauthorizedException,
    is HttpException.UndefinedException -> true
}

/**
 * Only the two DaiFatal subtypes return true. Every other DAI ad error, including configuration,
 * load and unexpected errors, returns false.
 */
private fun isFatalDaiAdsException(e: PlayerException.DaiAdsException): Boolean = when (e) {
    is PlayerException.DaiAdsException.DaiFatalContentException,
    is PlayerException.DaiAdsException.DaiFatalFallbackException -> true
    is PlayerException.DaiAdsException.DaiFallbackUnexpectedReasonException,
    is PlayerException.DaiAdsException.DaiPlayingException,
    is PlayerException.DaiAdsException.DaiConfigurationException,
    is PlayerException.DaiAdsException.UnexpectedDaiException,
    is PlayerException.DaiAdsException.DaiLoadException,
    is PlayerException.DaiAdsException.DaiContentTypeException,
    is PlayerException.DaiAdsException.DaiAdsViewException -> false
}

/**
 * Every DRM subtype returns true, including the unexpected case, so any DRM error that reaches
 * isFatalPlayerException is fatal. A new DRM subtype must be classified here before the file
 * compiles.
 */
private fun isFatalDrmException(e: PlayerException.DrmException): Boolean = when (e) {
    is PlayerException.DrmException.NullDrmLicenceException,
    is PlayerException.DrmException.InvalidDrmLicenceException,
    is PlayerException.DrmException.RefreshDrmInfoException,
    is PlayerException.DrmException.WidevineNotSupportedException,
    is PlayerException.DrmException.HttpDataSourceDrmException,
    is PlayerException.DrmException.MediaStateDrmException,
    is PlayerException.DrmException.MediaResetDrmException,
    is PlayerException.DrmException.NotProvisionedDrmException,
        is PlayerException.DrmException.UnexpectedDrmException -> true
}

/**
 * Renderer errors are fatal, with one exception: the codec video decoder case depends on its
 * isSilentRetry flag. When isSilentRetry is true the result is false, and when it is false the
 * error is fatal.
 */
private fun isFatalRendererException(
    e: PlayerException.ExoPlayerException.RendererExoPlayerException
): Boolean = when (e) {
    is PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkInitializationRendererExoPlayerException,
    is PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkWriteRendererExoPlayerException,
    is PlayerException.ExoPlayerException.RendererExoPlayerException.DecoderInitializationRendererExoPlayerException,
    is PlayerException.ExoPlayerException.RendererExoPlayerException.IllegalStateRendererExoPlayerException,
        is PlayerException.ExoPlayerException.RendererExoPlayerException.CryptoRendererExoPlayerException,
        is PlayerException.ExoPlayerException.RendererExoPlayerException.UnexpectedRendererExoPlayerException -> true
    is PlayerException.ExoPlayerException.RendererExoPlayerException.CodecVideoDecoderRendererExoPlayerException -> !e.isSilentRetry
}

/**
 * Missing files, parsing failures, invalid response codes and unknown source errors are fatal. The
 * two network-connection subtypes read the flag through the PlayerException.SilentRetry type and
 * return its negation. For example, a connection timeout with isSilentRetry true yields false, and
 * with false yields true.
 */
private fun isFatalSourceException(
    e: PlayerException.ExoPlayerException.SourceExoPlayerException
): Boolean = when (e) {
    is PlayerException.ExoPlayerException.SourceExoPlayerException.FileNotFoundSourceExoPlayerException,
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.UnknownParsingExoPlayerException,
    is PlayerException.ExoPlayerException.SourceExoPlayerException.InvalidResponseCodeSourceExoPlayerException,
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.MalformedManifestParsingExoPlayerException,
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.UnsupportedManifestParsingExoPlayerException,
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.MalformedMediaContainerParsingExoPlayerException,
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.UnsupportedMediaContainerParsingExoPlayerException,
        is PlayerException.ExoPlayerException.SourceExoPlayerException.UnknownSourceExoPlayerException -> true
    is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionFailedSourceExoPlayerException,
        is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionTimeoutSourceExoPlayerException -> !(e as PlayerException.SilentRetry).isSilentRetry
}

/**
 * Direct ExoPlayer errors such as illegal state, media codec and null-player errors are fatal.
 * Source and renderer subtypes go to their own checks, and BehindLiveWindowExoPlayerException
 * returns false.
 */
private fun isFatalExoPlayerException(
    e: PlayerException.ExoPlayerException,
): Boolean = when (e) {
    is PlayerException.ExoPlayerException.ExoPlayerArrayIndexOutOfBoundsException,
    is PlayerException.ExoPlayerException.ExoPlayerIllegalArgumentException,
    is PlayerException.ExoPlayerException.ExoPlayerIllegalStateException,
    is PlayerException.ExoPlayerException.ExoPlayerMediaCodecCryptoException,
    is PlayerException.ExoPlayerException.ExoPlayerMediaCodecException,
    is PlayerException.ExoPlayerException.ExoPlayerMediaDrmStateException,
    is PlayerException.ExoPlayerException.NullExoPlayerException,
    is PlayerException.ExoPlayerException.UnexpectedExoPlayerException -> true
    is PlayerException.ExoPlayerException.SourceExoPlayerException -> isFatalSourceException(e)
    is PlayerException.ExoPlayerException.RendererExoPlayerException -> isFatalRendererException(e)
    is PlayerException.ExoPlayerException.BehindLiveWindowExoPlayerException -> false
}

/**
 * Every IMA ad subtype returns false, so no IMA ad error, from a VAST load timeout to a video
 * player error, makes isFatal true on its own.
 */
private fun isFatalImaAdsException(e: PlayerException.ImaAdsException): Boolean = when (e) {
    is PlayerException.ImaAdsException.UnexpectedAdsLoadedEventException,
    is PlayerException.ImaAdsException.AdsRequestNetworkErrorImaException,
    is PlayerException.ImaAdsException.CompanionAdLoadingFailedImaException,
    is PlayerException.ImaAdsException.FailedToRequestAdsImaException,
    is PlayerException.ImaAdsException.InternalErrorImaException,
    is PlayerException.ImaAdsException.InvalidArgumentsImaException,
    is PlayerException.ImaAdsException.OverlayAdPlayingFailedImaException,
    is PlayerException.ImaAdsException.OverlayAdLoadingFailedImaException,
    is PlayerException.ImaAdsException.PlaylistNoContentTrackingImaException,
    is PlayerException.ImaAdsException.UnknownErrorImaException,
    is PlayerException.ImaAdsException.UnknownAdResponseImaException,
    is PlayerException.ImaAdsException.UnexpectedImaException,
    is PlayerException.ImaAdsException.VastMalformedResponseImaException,
    is PlayerException.ImaAdsException.VastLoadTimeoutImaException,
    is PlayerException.ImaAdsException.VastTooManyRedirectsImaException,
    is PlayerException.ImaAdsException.VastTraffickingException,
    is PlayerException.ImaAdsException.VastMediaLoadTimeoutImaException,
    is PlayerException.ImaAdsException.VastLinearAssetMismatchImaException,
    is PlayerException.ImaAdsException.VastNonLinearAssetMismatchImaException,
    is PlayerException.ImaAdsException.VastEmptyResponseImaException,
    is PlayerException.ImaAdsException.VastAssetNotFoundImaException,
    is PlayerException.ImaAdsException.VideoPlayerImaException -> false
}

/**
 * Playlist errors are fatal except PrefetchMediaInfoException, which returns false. An empty
 * playlist or an invalid media request is therefore fatal.
 */
private fun isFatalPlaylistException(
    e: PlayerException.PlaylistException,
): Boolean = when (e) {
    is PlayerException.PlaylistException.InvalidMediaRequestException,
    is PlayerException.PlaylistException.UnexpectedPlaylistException,
    is PlayerException.PlaylistException.EmptyPlaylistException,
    is PlayerException.PlaylistException.MediaInfoException,
    is PlayerException.PlaylistException.PlaylistItemsTypeException -> true
    is PlayerException.PlaylistException.PrefetchMediaInfoException -> false
}

/**
 * TrackTypeNotSupportedException is the only branch and returns false, so this check always gives
 * false while the hierarchy has that single subtype.
 */
private fun isFatalTrackManagerException(
    e: PlayerException.TrackManagerException,
): Boolean = when (e) {
    is PlayerException.TrackManagerException.TrackTypeNotSupportedException -> false
}

/**
 * Sends each PlayerException family to its own check. Analytics and event-notifier errors are
 * never fatal, and an uninitialized backing player always is. A ContentProviderException is fatal
 * only when its cause is an OttContentProviderException judged fatal; a null cause or a cause of
 * any other type gives false. Example: a cause of PlaybackStatusException whose
 * playbackStatusCause is StreamsLimitExceededException gives true.
 */
private fun isFatalPlayerException(
    e: PlayerException,
): Boolean = when (e) {
    is PlayerException.AnalyticsPlayerException -> false
    is PlayerException.BackingPlayerUninitializedException -> true
    is PlayerException.EventNotifierException -> false
    is PlayerException.ContentProviderException ->
        e.cause?.let { it is OttContentProviderException && isFatalOttContentProviderException(it) } ?: false
    is PlayerException.DaiAdsException -> isFatalDaiAdsException(e)
    is PlayerException.DrmException -> isFatalDrmException(e)
    is PlayerException.ExoPlayerException -> isFatalExoPlayerException(e)
    is PlayerException.ImaAdsException -> isFatalImaAdsException(e)
    is PlayerException.PlaylistException -> isFatalPlaylistException(e)
    is PlayerException.TrackManagerException -> isFatalTrackManagerException(e)
}

/**
 * Tells if the receiving [Throwable] should be considered a fatal error or not.
 */
val Throwable.isFatal: Boolean get() = when (this) {
    is CastException -> isFatalCastException(this)
    is ShowException -> isFatalShowException(this)
    is LiveBroadcastException -> isFatalLiveBroadcastException(this)
    is PlayerException -> isFatalPlayerException(this)
    is OttNoInternetException -> true
    // Some other exceptions not handled should be fatal by default
    else -> true
}

/**
 * Cast errors are fatal when there is nothing to cast or the cast request cannot be made.
 * ExtraOrPremiumContentCastException returns false.
 */
private fun isFatalCastException(e: CastException): Boolean = when (e) {
    is CastException.NothingToCastException,
    is CastException.ImpossibleToRequestCastException -> true
    is CastException.ExtraOrPremiumContentCastException -> false
}

/**
 * Both live-broadcast subtypes return true, so every LiveBroadcastException reaching isFatal is
 * fatal.
 */
private fun isFatalLiveBroadcastException(e: LiveBroadcastException): Boolean = when (e) {
    is LiveBroadcastException.CannotFindLiveServiceException,
    is LiveBroadcastException.RegionalStationUndefinedException -> true
}

/**
 * Unwraps OTT content-provider errors. The playback-status and validation variants each carry a
 * nullable inner exception: when it is null they return false, and otherwise they return the inner
 * check's result. The invalid-URL, invalid-DRM-information and unexpected variants are fatal
 * outright.
 */
private fun isFatalOttContentProviderException(e: OttContentProviderException): Boolean = when (e) {
    is OttContentProviderException.PlaybackStatusException ->
        e.playbackStatusCause?.let { isFatalPlaybackStatusException(it) } ?: false
    is OttContentProviderException.ValidationMediaException ->
        e.apiMediaException?.let { isFatalApiMediaException(it) } ?: false
    is OttContentProviderException.InvalidMediaUrlException,
    is OttContentProviderException.InvalidDrmInformationException,
    is OttContentProviderException.UnexpectedOttContentProviderException -> true
}

/**
 * Only an exceeded stream limit is fatal. An unexpected playback status returns false, so through
 * this path it never makes the outer ContentProviderException fatal.
 */
private fun isFatalPlaybackStatusException(e: PlaybackStatusException): Boolean = when (e) {
    is PlaybackStatusException.StreamsLimitExceededException -> true
    is PlaybackStatusException.UnexpectedPlaybackStatusException -> false
}

/**
 * Both show subtypes return true, so every ShowException reaching isFatal is fatal.
 */
private fun isFatalShowException(e: ShowException): Boolean = when (e) {
    is ShowException.CannotFindShowServiceException,
    is ShowException.UnexpectedShowException -> true
}
