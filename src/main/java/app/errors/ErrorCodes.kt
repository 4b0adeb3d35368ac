/*
 * Turns any Throwable into an integer display code by dispatching on its exception type through a
 * chain of extension functions that share one name. The public Throwable overload is the single
 * entry point; it hands cast, show, live broadcast and player exceptions to private overloads,
 * which descend through nested sealed hierarchies (DRM, ads, ExoPlayer, tracks, playlist) and, via
 * wrapped causes, into content provider, playback status, API media and HTTP exceptions. Every
 * private overload is a `when` with no else branch, so adding a subtype stops compilation until it
 * gets a code. No state is kept, and any unmapped type or missing nested cause yields -1.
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
 * In each branch the smart cast lets Kotlin pick the private overload with the more specific
 * receiver, because extension resolution prefers the most specific receiver type. If a branch lost
 * its smart cast, the call would resolve back to this function and recurse without end.
 * OttContentProviderException and HttpException have no branch here, so they only get a code when
 * wrapped, e.g. a PlayerException.ContentProviderException whose cause is a
 * ValidationMediaException holding MediaNotFoundException gives 4006. A bare one falls to else and
 * gives -1, as OttNoInternetException does through its own branch.
 */
fun Throwable.displayErrorCode(): Int = when (this) {
    // Core Exceptions : [6000, 6999]
    is CastException -> displayErrorCode()

    // Services Exceptions : [7000, 8999]
    is ShowException -> displayErrorCode()
    is LiveBroadcastException -> displayErrorCode()

    // Player Exceptions
    is PlayerException -> displayErrorCode()

    is OttNoInternetException -> {
        -1
    }
    else -> {
        -1
    }
}

/**
 * CORE EXCEPTIONS
 */

private fun CastException.displayErrorCode(): Int = when (this) {
    is CastException.NothingToCastException -> 6150
    is CastException.ImpossibleToRequestCastException -> 6151
    is CastException.ExtraOrPremiumContentCastException -> 6152
}

/**
 * PLAYER EXCEPTIONS
 */

private fun PlayerException.displayErrorCode(): Int = when (this) {
    // Player Exceptions
    is PlayerException.DrmException -> displayErrorCode()
    is PlayerException.DaiAdsException -> displayErrorCode()
    is PlayerException.ImaAdsException -> displayErrorCode()
    is PlayerException.ExoPlayerException -> displayErrorCode()
    is PlayerException.TrackManagerException -> displayErrorCode()
    is PlayerException.PlaylistException -> displayErrorCode()
    is PlayerException.AnalyticsPlayerException -> 6101
    is PlayerException.EventNotifierException -> 6102
    is PlayerException.BackingPlayerUninitializedException -> 10000
    is PlayerException.ContentProviderException -> {
        // The code is taken from the cause when it is an OttContentProviderException
        val cause: Throwable? = this.cause
        (cause as? OttContentProviderException)?.displayErrorCode() ?: -1
    }
}

/**
 * DRM codes sit in the 1000s: the single generic case is 1002 and the declared cases run 1101 to
 * 1109. No subtype here returns 1103, so a check for a code must go by type rather than by assumed
 * sequence.
 */
private fun PlayerException.DrmException.displayErrorCode(): Int = when (this) {
    // Generic Errors (1000)
    is PlayerException.DrmException.InvalidDrmLicenceException -> 1002
    // Exceptions Declared (1100)
    is PlayerException.DrmException.UnexpectedDrmException -> 1101
    is PlayerException.DrmException.WidevineNotSupportedException -> 1102
    is PlayerException.DrmException.RefreshDrmInfoException -> 1104
    is PlayerException.DrmException.NullDrmLicenceException -> 1105
    is PlayerException.DrmException.MediaResetDrmException -> 1106
    is PlayerException.DrmException.MediaStateDrmException -> 1107
    is PlayerException.DrmException.HttpDataSourceDrmException -> 1108
    is PlayerException.DrmException.NotProvisionedDrmException -> 1109
}

/**
 * Ad insertion codes use 2001 and 2002 for load and playback failures and 2101 to 2107 for
 * declared cases. The listing order is not numeric, so DaiFallbackUnexpectedReasonException gets
 * 2106 although it appears before the 2104 and 2105 cases; pick a new code by checking every value
 * here, not the last line.
 */
private fun PlayerException.DaiAdsException.displayErrorCode(): Int = when (this) {
    // Generic Errors (2000)
    is PlayerException.DaiAdsException.DaiLoadException -> 2001
    is PlayerException.DaiAdsException.DaiPlayingException -> 2002
    // Exceptions Declared (2100)
    is PlayerException.DaiAdsException.DaiAdsViewException -> 2101
    is PlayerException.DaiAdsException.DaiConfigurationException -> 2102
    is PlayerException.DaiAdsException.DaiContentTypeException -> 2103
    is PlayerException.DaiAdsException.DaiFallbackUnexpectedReasonException -> 2106
    is PlayerException.DaiAdsException.DaiFatalFallbackException -> 2104
    is PlayerException.DaiAdsException.DaiFatalContentException -> 2105
    is PlayerException.DaiAdsException.UnexpectedDaiException -> 2107
}

/**
 * Both the generic and the declared IMA cases share the 2200 block. Most codes climb one by one
 * from 2202 to 2220, but InternalErrorImaException takes 2222 and two cases jump to 2240 and 2241.
 * A new subtype therefore needs a value checked against every one already used.
 */
private fun PlayerException.ImaAdsException.displayErrorCode(): Int = when (this) {
    // Generic Error (2200)
    is PlayerException.ImaAdsException.UnexpectedImaException -> 2202
    // Exceptions Declared (2200)
    is PlayerException.ImaAdsException.AdsRequestNetworkErrorImaException -> 2203
    is PlayerException.ImaAdsException.CompanionAdLoadingFailedImaException -> 2204
    is PlayerException.ImaAdsException.FailedToRequestAdsImaException -> 2205
    is PlayerException.ImaAdsException.InvalidArgumentsImaException -> 2206
    is PlayerException.ImaAdsException.OverlayAdPlayingFailedImaException -> 2207
    is PlayerException.ImaAdsException.OverlayAdLoadingFailedImaException -> 2208
    is PlayerException.ImaAdsException.PlaylistNoContentTrackingImaException -> 2209
    is PlayerException.ImaAdsException.VastMalformedResponseImaException -> 2210
    is PlayerException.ImaAdsException.VastLoadTimeoutImaException -> 2211
    is PlayerException.ImaAdsException.VastTooManyRedirectsImaException -> 2212
    is PlayerException.ImaAdsException.VastMediaLoadTimeoutImaException -> 2213
    is PlayerException.ImaAdsException.VastLinearAssetMismatchImaException -> 2214
    is PlayerException.ImaAdsException.VastNonLinearAssetMismatchImaException -> 2215
    is PlayerException.ImaAdsException.VastEmptyResponseImaException -> 2216
    is PlayerException.ImaAdsException.VastAssetNotFoundImaException -> 2217
    is PlayerException.ImaAdsException.VideoPlayerImaException -> 2218
    is PlayerException.ImaAdsException.UnknownErrorImaException -> 2219
    is PlayerException.ImaAdsException.UnknownAdResponseImaException -> 2220
    is PlayerException.ImaAdsException.UnexpectedAdsLoadedEventException -> 2240
    is PlayerException.ImaAdsException.InternalErrorImaException -> 2222
    is PlayerException.ImaAdsException.VastTraffickingException -> 2241
}

/**
 * Source and renderer failures are delegated to their own overloads, which return 3100 to 3199 and
 * 3120 to 3127 respectively. The remaining direct ExoPlayer subtypes map to 3103, 3104 and 3108 to
 * 3114. The ranges overlap, since 3120 to 3127 lies inside the source range, so the code alone
 * does not tell a source failure from a renderer failure.
 */
private fun PlayerException.ExoPlayerException.displayErrorCode(): Int = when (this) {
    // SourceExoPlayerException : [3100, 3199]
    is PlayerException.ExoPlayerException.SourceExoPlayerException -> displayErrorCode()
    // RendererExoPlayerException : [3120, 3129]
    is PlayerException.ExoPlayerException.RendererExoPlayerException -> displayErrorCode()
    // Exoplayer Specific Exceptions
    is PlayerException.ExoPlayerException.BehindLiveWindowExoPlayerException -> 3108
    is PlayerException.ExoPlayerException.ExoPlayerMediaCodecException -> 3109
    is PlayerException.ExoPlayerException.ExoPlayerMediaDrmStateException -> 3110
    is PlayerException.ExoPlayerException.ExoPlayerIllegalStateException -> 3111
    is PlayerException.ExoPlayerException.ExoPlayerIllegalArgumentException -> 3112
    is PlayerException.ExoPlayerException.ExoPlayerArrayIndexOutOfBoundsException -> 3113
    is PlayerException.ExoPlayerException.ExoPlayerMediaCodecCryptoException -> 3114
    is PlayerException.ExoPlayerException.NullExoPlayerException -> 3103
    is PlayerException.ExoPlayerException.UnexpectedExoPlayerException -> 3104
}

/**
 * Only the invalid response branch reads a value from the exception; every other branch returns a
 * constant. The parsing branches match an intermediate type and then switch again on its leaf
 * types, so each leaf gets its own code.
 */
private fun PlayerException.ExoPlayerException.SourceExoPlayerException.displayErrorCode(): Int = when (this) {
    // Invalid HTTP response codes
    is PlayerException.ExoPlayerException.SourceExoPlayerException.InvalidResponseCodeSourceExoPlayerException -> {
        // The mapping is keyed on the response code carried by the exception, and only four values
        // get dedicated codes. For example, a 503 or a 401 both fall to 3190, so adding a distinct
        // code for a status means adding a branch here.
        when (errorCode) {
            // 400 maps onto 3100, the base of the source range, while
            // UnknownSourceExoPlayerException takes the next value, 3101.
            400 -> 3100
            403 -> 3133
            404 -> 3134
            // 410 gets 3140, which lies below the 3150 block that the parsing cases further down
            // use.
            410 -> 3140
            else -> 3190
        }
    }
    // Unknown Errors
    is PlayerException.ExoPlayerException.SourceExoPlayerException.UnknownSourceExoPlayerException -> 3101

    // FileNotFoundSourceExoPlayerException : [3197, 3199]
    is PlayerException.ExoPlayerException.SourceExoPlayerException.FileNotFoundSourceExoPlayerException -> 3197
    is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionTimeoutSourceExoPlayerException -> 3198
    is PlayerException.ExoPlayerException.SourceExoPlayerException.NetworkConnectionFailedSourceExoPlayerException -> 3199
    // ParsingSourceExoPlayerException : [3150, 3189]
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException -> {
        // This nested `when` is exhaustive over the two media container subtypes, so adding a
        // third is a compile error here. Malformed gives 3151 and unsupported gives 3153, which
        // interleaves them with the manifest codes.
        when (this) {
            is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.UnsupportedMediaContainerParsingExoPlayerException -> 3153
            is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.MediaContainerParsingExoPlayerException.MalformedMediaContainerParsingExoPlayerException -> 3151
        }
    }
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.UnknownParsingExoPlayerException -> 3150
    is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException -> {
        // Together with the unknown parsing case (3150) and the container cases, these fill 3150
        // to 3154: malformed manifests give 3152 and unsupported ones give 3154.
        when (this) {
            is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.UnsupportedManifestParsingExoPlayerException -> 3154
            is PlayerException.ExoPlayerException.SourceExoPlayerException.ParsingSourceExoPlayerException.ManifestParsingExoPlayerException.MalformedManifestParsingExoPlayerException -> 3152
        }
    }

}

/**
 * Renderer codes run 3120 to 3127. The unexpected case takes 3125, and the video decoder case
 * takes 3127, so 3126 is not returned by any branch.
 */
private fun PlayerException.ExoPlayerException.RendererExoPlayerException.displayErrorCode(): Int = when (this) {
    is PlayerException.ExoPlayerException.RendererExoPlayerException.DecoderInitializationRendererExoPlayerException -> 3120
    is PlayerException.ExoPlayerException.RendererExoPlayerException.CryptoRendererExoPlayerException -> 3121
    is PlayerException.ExoPlayerException.RendererExoPlayerException.IllegalStateRendererExoPlayerException -> 3122
    is PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkInitializationRendererExoPlayerException -> 3123
    is PlayerException.ExoPlayerException.RendererExoPlayerException.AudioSinkWriteRendererExoPlayerException -> 3124
    is PlayerException.ExoPlayerException.RendererExoPlayerException.CodecVideoDecoderRendererExoPlayerException -> 3127
    is PlayerException.ExoPlayerException.RendererExoPlayerException.UnexpectedRendererExoPlayerException -> 3125
}

/**
 * Only one subtype exists, yet a `when` is kept so that a new track manager subtype forces a code
 * to be chosen here instead of silently sharing 3107.
 */
private fun PlayerException.TrackManagerException.displayErrorCode(): Int = when (this) {
    is PlayerException.TrackManagerException.TrackTypeNotSupportedException -> 3107
}

/**
 * Playlist codes run 5101 to 5107 in declaration order. No branch returns 5105, so prefetch
 * failures get 5106 and unexpected ones get 5107.
 */
private fun PlayerException.PlaylistException.displayErrorCode(): Int = when (this) {
    is PlayerException.PlaylistException.InvalidMediaRequestException -> 5101
    is PlayerException.PlaylistException.EmptyPlaylistException -> 5102
    is PlayerException.PlaylistException.PlaylistItemsTypeException -> 5103
    is PlayerException.PlaylistException.MediaInfoException -> 5104
    is PlayerException.PlaylistException.PrefetchMediaInfoException -> 5106
    is PlayerException.PlaylistException.UnexpectedPlaylistException -> 5107
}

/**
 * CONTENT PROVIDER EXCEPTIONS
 */

private fun OttContentProviderException.displayErrorCode(): Int = when (this) {
    is OttContentProviderException.InvalidMediaUrlException -> 4101
    is OttContentProviderException.InvalidDrmInformationException -> 4103
    is OttContentProviderException.PlaybackStatusException -> playbackStatusCause?.displayErrorCode() ?: -1
    is OttContentProviderException.ValidationMediaException -> apiMediaException?.displayErrorCode() ?: -1
    is OttContentProviderException.UnexpectedOttContentProviderException -> 4203
}

/**
 * Reached only from the content provider validation branch, after its apiMediaException is
 * non-null. Validation leaves map into 4001 to 4054, with gaps. The HTTP validation case delegates
 * to the HttpException overload, whose codes are 9001 to 9008; for example a NotFoundException
 * gives 9004. UnexpectedValidationMediaException and ApiException both return 4203, the same value
 * as UnexpectedOttContentProviderException, so 4203 cannot tell those three apart.
 * NullApiServiceException gives 4201 and RetrofitException gives 4202.
 */
private fun ApiMediaException.displayErrorCode(): Int = when (this) {

    is ApiMediaException.ValidationMediaException.MediaUnavailableInCountryException -> 4001
    is ApiMediaException.ValidationMediaException.CountryNotDetectedException -> 4002
    is ApiMediaException.ValidationMediaException.PlatformNotSupportedException -> 4003
    is ApiMediaException.ValidationMediaException.InvalidDeviceTypeException -> 4004
    is ApiMediaException.ValidationMediaException.InvalidAppCodeException -> 4005
    is ApiMediaException.ValidationMediaException.MediaNotFoundException -> 4006
    is ApiMediaException.ValidationMediaException.InvalidMediaIdException -> 4007
    is ApiMediaException.ValidationMediaException.BitrateNotDefinedException -> 4008
    is ApiMediaException.ValidationMediaException.InvalidOutputFormatException -> 4009
    is ApiMediaException.ValidationMediaException.MediaServiceNotRespondingException -> 4010
    is ApiMediaException.ValidationMediaException.BitrateConvertionException -> 4011
    is ApiMediaException.ValidationMediaException.SerializationException -> 4012
    is ApiMediaException.ValidationMediaException.BinaryKeyNotAt32BytesException -> 4015
    is ApiMediaException.ValidationMediaException.BinaryKeyNotAt64BytesException -> 4016
    is ApiMediaException.ValidationMediaException.ForbiddenAccessException -> 4018
    is ApiMediaException.ValidationMediaException.MultibitrateInitializationFailedException -> 4019
    is ApiMediaException.ValidationMediaException.NoLiveEventCurrentlyException -> 4020
    is ApiMediaException.ValidationMediaException.SilverlightTokenGenerationException -> 4021
    is ApiMediaException.ValidationMediaException.RtmpTokenGenerationException -> 4022
    is ApiMediaException.ValidationMediaException.FlashHdTokenGenerationException -> 4023
    is ApiMediaException.ValidationMediaException.FlashHd2TokenGenerationException -> 4024
    is ApiMediaException.ValidationMediaException.IosTokenGenerationException -> 4025
    is ApiMediaException.ValidationMediaException.RtspTokenGenerationException -> 4026
    is ApiMediaException.ValidationMediaException.HttpTokenGenerationException -> 4027
    is ApiMediaException.ValidationMediaException.CallbackParamNotDefinedException -> 4030
    is ApiMediaException.ValidationMediaException.BitrateDimensionNotDefinedException -> 4031
    is ApiMediaException.ValidationMediaException.ContentCurrentlyUnavailableException -> 4032
    is ApiMediaException.ValidationMediaException.PremiumRequiredException -> 4033
    is ApiMediaException.ValidationMediaException.MediaIdNotNumericException -> 4034
    is ApiMediaException.ValidationMediaException.MediaUnavailableException -> 4035
    is ApiMediaException.ValidationMediaException.ToutvApiCallFailedException -> 4037
    is ApiMediaException.ValidationMediaException.CueSheetServiceNotRespondingException -> 4038
    is ApiMediaException.ValidationMediaException.InvalidDateOrIdShowException -> 4039
    is ApiMediaException.ValidationMediaException.ReferencePageLoadingException -> 4050
    is ApiMediaException.ValidationMediaException.StreamTypeMissingException -> 4051
    is ApiMediaException.ValidationMediaException.NoDrmSupportedException -> 4052
    is ApiMediaException.ValidationMediaException.StreamLimitReachedException -> 4053
    is ApiMediaException.ValidationMediaException.InvalidClaimsException -> 4054
    is ApiMediaException.ValidationMediaException.HttpValidationMediaException -> httpException.displayErrorCode()
    is ApiMediaException.ValidationMediaException.UnexpectedValidationMediaException,
    is ApiMediaException.ApiException -> 4203
    is ApiMediaException.NullApiServiceException -> 4201
    is ApiMediaException.RetrofitException -> 4202
}

/**
 * Reached from the content provider overload through playbackStatusCause; when that cause is null,
 * the caller returns -1 instead of calling this. Only two outcomes exist: an exceeded stream limit
 * gives 4301, and any other status failure gives 4302.
 */
private fun PlaybackStatusException.displayErrorCode(): Int = when (this) {

    is PlaybackStatusException.StreamsLimitExceededException -> 4301
    is PlaybackStatusException.UnexpectedPlaybackStatusException -> 4302
}

/**
 * SHOW EXCEPTIONS
 */

private fun ShowException.displayErrorCode(): Int = when (this) {
    is ShowException.CannotFindShowServiceException -> 7001
    is ShowException.UnexpectedShowException -> 7002
}

/**
 * LIVE BROADCAST EXCEPTIONS
 */

private fun LiveBroadcastException.displayErrorCode(): Int = when (this) {
    is LiveBroadcastException.RegionalStationUndefinedException -> 8001
    is LiveBroadcastException.CannotFindLiveServiceException -> 8002
}

/**
 * HTTP EXCEPTIONS
 */

private fun HttpException.displayErrorCode(): Int = when (this) {
    is HttpException.BadRequestException -> 9001
    is HttpException.ForbiddenException -> 9002
    is HttpException.NetworkReadTimeoutException -> 9003
    is HttpException.NotFoundException -> 9004
    is HttpException.RequestTimeoutException -> 9005
    is HttpException.ServerException -> 9006
    is HttpException.UnauthorizedException -> 9007
    is HttpException.UndefinedException -> 9008
}
