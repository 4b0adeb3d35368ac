/*
 * Maps any Throwable raised by casting, shows, live broadcasts, the player or the content provider
 * to an Android string resource id taken from ErrorMessageIds, so a screen can show one message
 * per failure. The public resIdForThrowable picks the top-level exception family and hands off to
 * a private extension for that hierarchy, which may go on into nested hierarchies or into a
 * wrapped cause, such as a content-provider failure carried inside a player exception. No state is
 * kept, so each call is a plain lookup that depends only on the exception passed in. The outer
 * when in each private function names subclasses with no else branch, so adding a subclass to any
 * of these sealed hierarchies stops compilation until it is mapped here.
 */
package app.errors

import androidx.annotation.StringRes

import video.player.ErrorMessageIds

import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.core.network.HttpException
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.controller.models.PlayerException.DaiAdsException
import com.syvetro.fx.player.controller.models.PlayerException.DrmException
import com.syvetro.fx.player.controller.models.PlayerException.ExoPlayerException
import com.syvetro.fx.player.controller.models.PlayerException.ExoPlayerException.RendererExoPlayerException
import com.syvetro.fx.player.controller.models.PlayerException.ExoPlayerException.SourceExoPlayerException
import com.syvetro.fx.player.controller.models.PlayerException.ImaAdsException
import com.syvetro.fx.player.controller.models.PlayerException.PlaylistException
import com.syvetro.fx.player.controller.models.PlayerException.TrackManagerException

import tv.tou.android.video.core.exception.CastException
import tv.tou.android.video.core.exception.LiveBroadcastException
import tv.tou.android.video.core.exception.OttContentProviderException
import tv.tou.android.video.core.exception.OttNoInternetException
import tv.tou.android.video.core.exception.PlaybackStatusException
import tv.tou.android.video.core.exception.ShowException

/**
 * Entry point: tests the throwable against the listed families in order and returns the id of the
 * first match. Anything outside them, such as a plain IllegalStateException, falls through to
 * genericError, while an OttNoInternetException yields noInternet directly without further
 * dispatch.
 */
@StringRes
fun Throwable.resIdForThrowable(): Int {
    // The else branch is required because Throwable is open. Unlike in the private mappers below,
    // a new unmapped throwable type still compiles here and quietly gets genericError.
    return when (this) {
        is CastException -> resIdForCastException()
        is ShowException -> resIdForShowException()
        is LiveBroadcastException -> resIdForLiveBroadcastException()
        is PlayerException -> resIdForPlayerException()
        is OttContentProviderException -> resIdForOttContentProviderException()
        is OttNoInternetException -> ErrorMessageIds.noInternet
        else -> ErrorMessageIds.genericError
    }
}

/**
 * Only the extra or premium content cast failure gets its own message, premiumRequired; the other
 * two cast failures share genericError.
 */
@StringRes
private fun CastException.resIdForCastException(): Int {
    return when (this) {
        is CastException.ImpossibleToRequestCastException,
        is CastException.NothingToCastException -> ErrorMessageIds.genericError
        is CastException.ExtraOrPremiumContentCastException -> ErrorMessageIds.premiumRequired
    }
}

/**
 * Both show failures give genericError, but each subclass is still named so that a new one has to
 * be placed deliberately.
 */
@StringRes
private fun ShowException.resIdForShowException(): Int {
    return when (this) {
        is ShowException.UnexpectedShowException,
        is ShowException.CannotFindShowServiceException -> ErrorMessageIds.genericError
    }
}

/**
 * Both live broadcast failures, including an undefined regional station, collapse to genericError.
 */
@StringRes
private fun LiveBroadcastException.resIdForLiveBroadcastException(): Int {
    return when (this) {
        is LiveBroadcastException.CannotFindLiveServiceException,
        is LiveBroadcastException.RegionalStationUndefinedException -> ErrorMessageIds.genericError
    }
}

/**
 * Sends DRM, DAI, IMA, ExoPlayer, track manager and playlist failures to their own mappers.
 * Backing player, event notifier and analytics failures map straight to playbackUnavailable.
 */
@StringRes
private fun PlayerException.resIdForPlayerException(): Int {
    // For ContentProviderException only its cause is examined. If the cause is an
    // OttContentProviderException, it is mapped as if it had been thrown directly; any other
    // cause, including null, gives playbackUnavailable. Example: a cause of
    // OttContentProviderException.PlaybackStatusException whose playbackStatusCause is
    // StreamsLimitExceededException yields streamLimitReached.
    return when (this) {
        is DrmException -> resIdForDrmException()
        is DaiAdsException -> resIdForDaiAdsException()
        is ImaAdsException -> resIdForImaAdsException()
        is ExoPlayerException -> resIdForExoPlayerException()
        is TrackManagerException -> resIdForTrackManagerException()
        is PlaylistException -> resIdForPlaylistException()
        is PlayerException.BackingPlayerUninitializedException,
        is PlayerException.EventNotifierException,
        is PlayerException.AnalyticsPlayerException -> ErrorMessageIds.playbackUnavailable
        is PlayerException.ContentProviderException -> (cause as? OttContentProviderException)?.resIdForOttContentProviderException()
            ?: ErrorMessageIds.playbackUnavailable
    }
}

/**
 * Only WidevineNotSupportedException is shown as drmNotSupported. Licence, provisioning, media
 * state, reset and HTTP data source DRM failures all give genericError.
 */
@StringRes
private fun DrmException.resIdForDrmException(): Int {
    return when (this) {
        is DrmException.InvalidDrmLicenceException,
        is DrmException.RefreshDrmInfoException,
        is DrmException.NotProvisionedDrmException,
        is DrmException.NullDrmLicenceException,
        is DrmException.UnexpectedDrmException,
        is DrmException.MediaStateDrmException,
        is DrmException.MediaResetDrmException,
        is DrmException.HttpDataSourceDrmException -> ErrorMessageIds.genericError
        is DrmException.WidevineNotSupportedException -> ErrorMessageIds.drmNotSupported
    }
}

/**
 * Every listed DaiAdsException subclass, from view and configuration problems to fatal fallback,
 * yields genericError, so the user sees no DAI-specific message.
 */
@StringRes
private fun DaiAdsException.resIdForDaiAdsException(): Int {
    return when (this) {
        is DaiAdsException.DaiAdsViewException,
        is DaiAdsException.DaiConfigurationException,
        is DaiAdsException.DaiContentTypeException,
        is DaiAdsException.UnexpectedDaiException,
        is DaiAdsException.DaiFallbackUnexpectedReasonException,
        is DaiAdsException.DaiLoadException,
        is DaiAdsException.DaiPlayingException,
        is DaiAdsException.DaiFatalContentException,
        is DaiAdsException.DaiFatalFallbackException -> ErrorMessageIds.genericError
    }
}

/**
 * Each of the IMA failures named below, whether a request, VAST, overlay, companion or internal
 * error, maps to genericError.
 */
@StringRes
private fun ImaAdsException.resIdForImaAdsException(): Int {
    return when (this) {
        is ImaAdsException.FailedToRequestAdsImaException,
        is ImaAdsException.InvalidArgumentsImaException,
        is ImaAdsException.PlaylistNoContentTrackingImaException,
        is ImaAdsException.UnknownAdResponseImaException,
        is ImaAdsException.UnknownErrorImaException,
        is ImaAdsException.VastEmptyResponseImaException,
        is ImaAdsException.UnexpectedAdsLoadedEventException,
        is ImaAdsException.VastAssetNotFoundImaException,
        is ImaAdsException.VastLoadTimeoutImaException,
        is ImaAdsException.UnexpectedImaException,
        is ImaAdsException.AdsRequestNetworkErrorImaException,
        is ImaAdsException.VastMalformedResponseImaException,
        is ImaAdsException.VastTooManyRedirectsImaException,
        is ImaAdsException.VastTraffickingException,
        is ImaAdsException.VastMediaLoadTimeoutImaException,
        is ImaAdsException.VideoPlayerImaException,
        is ImaAdsException.OverlayAdLoadingFailedImaException,
        is ImaAdsException.OverlayAdPlayingFailedImaException,
        is ImaAdsException.CompanionAdLoadingFailedImaException,
        is ImaAdsException.VastLinearAssetMismatchImaException,
        is ImaAdsException.VastNonLinearAssetMismatchImaException,
        is ImaAdsException.InternalErrorImaException -> ErrorMessageIds.genericError
    }
}

/**
 * The mapping is split into two branches, but both yield genericError, so a prefetch failure and
 * any other playlist failure currently look the same to the user.
 */
@StringRes
private fun PlaylistException.resIdForPlaylistException(): Int {
    return when (this) {
        is PlaylistException.InvalidMediaRequestException,
        is PlaylistException.EmptyPlaylistException,
        is PlaylistException.PlaylistItemsTypeException,
        is PlaylistException.UnexpectedPlaylistException,
        is PlaylistException.MediaInfoException -> ErrorMessageIds.genericError
        is PlaylistException.PrefetchMediaInfoException -> ErrorMessageIds.genericError
    }
}

/**
 * BehindLiveWindowExoPlayerException is the only ExoPlayer failure with a dedicated message.
 * Source and renderer failures go to nested mappers, and every other case gives genericError.
 */
@StringRes
private fun PlayerException.ExoPlayerException.resIdForExoPlayerException(): Int {
    return when (this) {
        is ExoPlayerException.BehindLiveWindowExoPlayerException -> ErrorMessageIds.behindLiveWindow
        is ExoPlayerException.NullExoPlayerException,
        is ExoPlayerException.UnexpectedExoPlayerException,
        is ExoPlayerException.ExoPlayerMediaCodecException,
        is ExoPlayerException.ExoPlayerMediaDrmStateException,
        is ExoPlayerException.ExoPlayerMediaCodecCryptoException,
        is ExoPlayerException.ExoPlayerIllegalStateException,
        is ExoPlayerException.ExoPlayerIllegalArgumentException,
        is ExoPlayerException.ExoPlayerArrayIndexOutOfBoundsException -> ErrorMessageIds.genericError
        is ExoPlayerException.SourceExoPlayerException -> resIdForSourceException()
        is ExoPlayerException.RendererExoPlayerException -> resIdForRendererException()
    }
}

/**
 * Source failures are generic except for an invalid HTTP response code, which is the only place in
 * these mappers where a numeric errorCode is read.
 */
@StringRes
private fun ExoPlayerException.SourceExoPlayerException.resIdForSourceException(): Int {
    return when (this) {
        // 404 and 410 mean the content is gone; any other code is a generic error
        is SourceExoPlayerException.InvalidResponseCodeSourceExoPlayerException -> when (errorCode) {
            // Listing 400 and 403 here gives the same id as the else branch, so errorCode 403 and
            // errorCode 500 both yield genericError.
            400, 403 -> ErrorMessageIds.genericError
            // Example: errorCode 410 yields contentUnavailable, while 409 falls to the else
            // branch.
            404, 410 -> ErrorMessageIds.contentUnavailable
            else -> ErrorMessageIds.genericError
        }
        is SourceExoPlayerException.FileNotFoundSourceExoPlayerException,
        is SourceExoPlayerException.NetworkConnectionFailedSourceExoPlayerException,
        is SourceExoPlayerException.NetworkConnectionTimeoutSourceExoPlayerException,
        is SourceExoPlayerException.ParsingSourceExoPlayerException,
        is SourceExoPlayerException.UnknownSourceExoPlayerException -> ErrorMessageIds.genericError
    }
}

/**
 * Decoder, crypto, decoder initialization and audio sink failures raised while rendering all give
 * genericError.
 */
@StringRes
private fun ExoPlayerException.RendererExoPlayerException.resIdForRendererException(): Int {
    return when (this) {
        is RendererExoPlayerException.CodecVideoDecoderRendererExoPlayerException,
        is RendererExoPlayerException.CryptoRendererExoPlayerException,
        is RendererExoPlayerException.DecoderInitializationRendererExoPlayerException,
        is RendererExoPlayerException.IllegalStateRendererExoPlayerException,
        is RendererExoPlayerException.AudioSinkInitializationRendererExoPlayerException,
        is RendererExoPlayerException.AudioSinkWriteRendererExoPlayerException,
        is RendererExoPlayerException.UnexpectedRendererExoPlayerException -> ErrorMessageIds.genericError
    }
}

/**
 * The when names a single subclass, and since it compiles without an else, that subclass is the
 * whole hierarchy. It maps to genericError.
 */
@StringRes
private fun PlayerException.TrackManagerException.resIdForTrackManagerException(): Int {
    return when (this) {
        is TrackManagerException.TrackTypeNotSupportedException -> ErrorMessageIds.genericError
    }
}

/**
 * Reached either directly from resIdForThrowable or through the cause of a
 * PlayerException.ContentProviderException. Two subclasses carry a nested exception that decides
 * the message, and when that nested field is null the fallback is playbackUnavailable rather than
 * genericError.
 */
@StringRes
private fun OttContentProviderException.resIdForOttContentProviderException(): Int {
    return when (this) {
        is OttContentProviderException.InvalidDrmInformationException,
        is OttContentProviderException.InvalidMediaUrlException,
        is OttContentProviderException.UnexpectedOttContentProviderException -> ErrorMessageIds.genericError
        is OttContentProviderException.PlaybackStatusException -> playbackStatusCause?.resIdForPlaybackStatusException()
            ?: ErrorMessageIds.playbackUnavailable
        is OttContentProviderException.ValidationMediaException -> apiMediaException?.resIdForApiMediaException()
            ?: ErrorMessageIds.playbackUnavailable
    }
}

/**
 * Separates the stream limit case, which yields streamLimitReached, from any other playback status
 * failure, which yields playbackUnavailable.
 */
@StringRes
private fun PlaybackStatusException.resIdForPlaybackStatusException(): Int {
    return when (this) {
        is PlaybackStatusException.StreamsLimitExceededException -> ErrorMessageIds.streamLimitReached
        is PlaybackStatusException.UnexpectedPlaybackStatusException -> ErrorMessageIds.playbackUnavailable
    }
}

/**
 * Sorts media API failures into groups. Request, key, bitrate, id, format and serialization
 * problems give genericError. Token generation, cue sheet, live event, upstream call and reference
 * page failures give playbackUnavailable. Premium, DRM, stream limit, unavailable content, claims
 * and country cases each get a dedicated id.
 */
@StringRes
private fun ApiMediaException.resIdForApiMediaException(): Int {
    // HttpValidationMediaException defers to its httpException. CountryNotDetectedException and
    // MediaUnavailableInCountryException both yield unavailableInCountry, so failing to detect the
    // country shows the same message as a confirmed country restriction.
    return when (this) {
        is ApiMediaException.ApiException,
        is ApiMediaException.NullApiServiceException,
        is ApiMediaException.RetrofitException,
        is ApiMediaException.ValidationMediaException.BinaryKeyNotAt32BytesException,
        is ApiMediaException.ValidationMediaException.BinaryKeyNotAt64BytesException,
        is ApiMediaException.ValidationMediaException.BitrateConvertionException,
        is ApiMediaException.ValidationMediaException.BitrateNotDefinedException,
        is ApiMediaException.ValidationMediaException.CallbackParamNotDefinedException,
        is ApiMediaException.ValidationMediaException.ForbiddenAccessException,
        is ApiMediaException.ValidationMediaException.InvalidAppCodeException,
        is ApiMediaException.ValidationMediaException.InvalidDateOrIdShowException,
        is ApiMediaException.ValidationMediaException.InvalidDeviceTypeException,
        is ApiMediaException.ValidationMediaException.InvalidMediaIdException,
        is ApiMediaException.ValidationMediaException.InvalidOutputFormatException,
        is ApiMediaException.ValidationMediaException.MediaIdNotNumericException,
        is ApiMediaException.ValidationMediaException.MediaNotFoundException,
        is ApiMediaException.ValidationMediaException.MediaServiceNotRespondingException,
        is ApiMediaException.ValidationMediaException.MultibitrateInitializationFailedException,
        is ApiMediaException.ValidationMediaException.PlatformNotSupportedException,
        is ApiMediaException.ValidationMediaException.SerializationException,
        is ApiMediaException.ValidationMediaException.StreamTypeMissingException,
        is ApiMediaException.ValidationMediaException.UnexpectedValidationMediaException -> ErrorMessageIds.genericError
        is ApiMediaException.ValidationMediaException.CueSheetServiceNotRespondingException,
        is ApiMediaException.ValidationMediaException.FlashHd2TokenGenerationException,
        is ApiMediaException.ValidationMediaException.FlashHdTokenGenerationException,
        is ApiMediaException.ValidationMediaException.HttpTokenGenerationException,
        is ApiMediaException.ValidationMediaException.IosTokenGenerationException,
        is ApiMediaException.ValidationMediaException.RtmpTokenGenerationException,
        is ApiMediaException.ValidationMediaException.RtspTokenGenerationException,
        is ApiMediaException.ValidationMediaException.SilverlightTokenGenerationException,
        is ApiMediaException.ValidationMediaException.NoLiveEventCurrentlyException,
        is ApiMediaException.ValidationMediaException.BitrateDimensionNotDefinedException,
        is ApiMediaException.ValidationMediaException.ToutvApiCallFailedException,
        is ApiMediaException.ValidationMediaException.ReferencePageLoadingException -> ErrorMessageIds.playbackUnavailable
        is ApiMediaException.ValidationMediaException.HttpValidationMediaException -> httpException.resIdForHttpException()
        is ApiMediaException.ValidationMediaException.PremiumRequiredException -> ErrorMessageIds.premiumRequired
        is ApiMediaException.ValidationMediaException.NoDrmSupportedException -> ErrorMessageIds.drmNotSupported
        is ApiMediaException.ValidationMediaException.StreamLimitReachedException -> ErrorMessageIds.streamLimitReached
        is ApiMediaException.ValidationMediaException.MediaUnavailableException,
        is ApiMediaException.ValidationMediaException.ContentCurrentlyUnavailableException -> ErrorMessageIds.contentUnavailable
        is ApiMediaException.ValidationMediaException.InvalidClaimsException -> ErrorMessageIds.invalidClaims
        is ApiMediaException.ValidationMediaException.CountryNotDetectedException,
        is ApiMediaException.ValidationMediaException.MediaUnavailableInCountryException -> ErrorMessageIds.unavailableInCountry
    }
}

/**
 * Every HttpException subclass yields genericError, so an HttpValidationMediaException always ends
 * as genericError whatever HTTP failure it wraps. A new subclass must be listed here before the
 * code compiles.
 */
@StringRes
private fun HttpException.resIdForHttpException(): Int {
    return when (this) {
        is HttpException.ForbiddenException,
        is HttpException.UndefinedException,
        is HttpException.BadRequestException,
        is HttpException.NetworkReadTimeoutException,
        is HttpException.NotFoundException,
        is HttpException.RequestTimeoutException,
        is HttpException.UnauthorizedException,
        is HttpException.ServerException -> ErrorMessageIds.genericError
    }
}
