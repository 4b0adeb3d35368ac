/*
 * Defines a closed tree of exception types for player failures, grouped into branches by the area
 * that failed: DAI ads, IMA ads, DRM, the playback engine, playlists and tracks, plus a few single
 * types. Every type derives from PlayerException, which passes message and cause to Exception and
 * adds an optional numeric errorCode, so a handler can catch the root, a whole branch or one leaf.
 * Because each branch is sealed, a Kotlin when over these types can be exhaustive, and adding a
 * subclass makes every such exhaustive when fail to compile until it handles the new case. Types
 * that also implement SilentRetry carry a per-instance mutable flag that starts as true unless the
 * creator passes false.
 */
package com.syvetro.fx.player.controller.models

/**
 * Root of the tree. errorCode is the only property added here, and it stays null unless a subclass
 * constructor forwards a value, so code that reads it must handle null. The root gives no defaults
 * for message or cause, so each branch supplies its own.
 */
sealed class PlayerException(
    message: String?,
    cause: Throwable?,
    val errorCode: Int? = null
) : Exception(message, cause) {

    /**
     * This is the only direct leaf of the root that accepts an errorCode. It sits outside every
     * branch, so catching a branch type such as DrmException never catches it.
     */
    class ContentProviderException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null
    ) : PlayerException(message, cause, errorCode)

    /**
     * Branch for DAI failures. Only UnexpectedDaiException, DaiLoadException and
     * DaiPlayingException forward an errorCode; the six leaves after them hard-code null, so a
     * handler should expect a code only from those three.
     */
    sealed class DaiAdsException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null
    ) : PlayerException(message, cause, errorCode) {
        /**
         * Its message, cause and errorCode all default to null, so it can be built with no
         * arguments at all.
         */
        class UnexpectedDaiException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : DaiAdsException(message, cause, errorCode)

        class DaiLoadException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : DaiAdsException(message, cause, errorCode)

        class DaiPlayingException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : DaiAdsException(message, cause, errorCode)

        /**
         * From this leaf to the end of the branch the errorCode parameter is gone, so callers
         * cannot attach a code even if they have one.
         */
        class DaiAdsViewException(
            message: String? = null,
            cause: Throwable? = null
        ) : DaiAdsException(message, cause, null)

        class DaiConfigurationException(
            message: String? = null,
            cause: Throwable? = null
        ) : DaiAdsException(message, cause, null)

        class DaiContentTypeException(
            message: String? = null,
            cause: Throwable? = null
        ) : DaiAdsException(message, cause, null)

        /**
         * This is a DaiAdsException like its siblings, so a catch for the branch also takes both
         * fallback types below.
         */
        class DaiFallbackUnexpectedReasonException(
            message: String? = null,
            cause: Throwable? = null
        ) : DaiAdsException(message, cause, null)

        class DaiFatalFallbackException(
            message: String? = null,
            cause: Throwable? = null
        ) : DaiAdsException(message, cause, null)

        class DaiFatalContentException(
            message: String? = null,
            cause: Throwable? = null
        ) : DaiAdsException(message, cause, null)

    }

    /**
     * Branch for IMA failures. Unlike the DAI and DRM branches, every leaf here accepts and
     * forwards an errorCode, so code that maps an ad error onto one of these types can keep the
     * numeric code with it.
     */
    sealed class ImaAdsException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null
    ) : PlayerException(message, cause, errorCode) {
        class UnexpectedImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VideoPlayerImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class UnexpectedAdsLoadedEventException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class PlaylistNoContentTrackingImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class OverlayAdLoadingFailedImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class OverlayAdPlayingFailedImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastAssetNotFoundImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class AdsRequestNetworkErrorImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class InvalidArgumentsImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastEmptyResponseImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastMalformedResponseImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class UnknownAdResponseImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastLoadTimeoutImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastTooManyRedirectsImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class FailedToRequestAdsImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastNonLinearAssetMismatchImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class InternalErrorImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastMediaLoadTimeoutImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class CompanionAdLoadingFailedImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class UnknownErrorImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        /**
         * This type has no Ima suffix, unlike its neighbours, but it still extends
         * ImaAdsException, so an is-check or catch on that branch includes it.
         */
        class VastTraffickingException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)

        class VastLinearAssetMismatchImaException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ImaAdsException(message, cause, errorCode)
    }

    /**
     * Branch for DRM failures. Only InvalidDrmLicenceException forwards an errorCode; every other
     * leaf passes null, whatever the branch constructor would accept.
     */
    sealed class DrmException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null
    ) : PlayerException(message, cause, errorCode) {
        class UnexpectedDrmException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)

        class RefreshDrmInfoException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)

        /**
         * This is the one DRM leaf whose errorCode can be non-null.
         */
        class InvalidDrmLicenceException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : DrmException(message, cause, errorCode)

        class NullDrmLicenceException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)

        class MediaResetDrmException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)

        class MediaStateDrmException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)

        class NotProvisionedDrmException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)

        /**
         * Like most DRM leaves, it takes only a message and a cause.
         */
        class WidevineNotSupportedException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)

        class HttpDataSourceDrmException(
            message: String? = null,
            cause: Throwable? = null
        ) : DrmException(message, cause, null)
    }

    /**
     * Branch for playback-engine failures. It holds flat leaves plus two sealed sub-branches,
     * SourceExoPlayerException and RendererExoPlayerException, so a handler can match a whole
     * category with one is-check.
     */
    sealed class ExoPlayerException(
        message: String? = null,
        cause: Throwable? = null,
        errorCode: Int? = null
    ) : PlayerException(message, cause, errorCode) {

        class UnexpectedExoPlayerException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ExoPlayerException(message, cause, errorCode)

        /**
         * The errorCode is fixed to null here, so only message and cause describe the failure.
         */
        class BehindLiveWindowExoPlayerException(
            message: String? = null,
            cause: Throwable? = null
        ) : ExoPlayerException(message, cause, null)

        /**
         * This type extends ExoPlayerException, not DrmException, so a handler that catches
         * DrmException does not see it. It also keeps an errorCode, which most DRM leaves drop.
         */
        class ExoPlayerMediaDrmStateException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null

        ) : ExoPlayerException(message, cause, errorCode)

        class ExoPlayerMediaCodecException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null

        ) : ExoPlayerException(message, cause, errorCode)

        /**
         * Like the MediaDrmState type above, this crypto-related leaf sits in this branch and not
         * under DrmException.
         */
        class ExoPlayerMediaCodecCryptoException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null

        ) : ExoPlayerException(message, cause, errorCode)

        /**
         * This leaf and the two below extend this branch, not the standard
         * IllegalArgumentException, IllegalStateException or ArrayIndexOutOfBoundsException. A
         * catch for those standard types therefore does not catch them.
         */
        class ExoPlayerIllegalArgumentException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ExoPlayerException(message, cause, errorCode)

        class ExoPlayerIllegalStateException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ExoPlayerException(message, cause, errorCode)

        class ExoPlayerArrayIndexOutOfBoundsException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ExoPlayerException(message, cause, errorCode)


        /**
         * Takes no errorCode; the parameter is passed to the branch as null.
         */
        class NullExoPlayerException(
            message: String? = null,
            cause: Throwable? = null
        ) : ExoPlayerException(message, cause, null)

        /**
         * Source failures. Its direct leaves declare message and cause without defaults, so every
         * call site must pass them, even when the value is null. The parsing sub-branch is the
         * exception and keeps its defaults.
         */
        sealed class SourceExoPlayerException(
            message: String? = null,
            cause: Throwable? = null,
            errorCode: Int? = null
        ) : ExoPlayerException(message, cause, errorCode) {

            // This is the only source leaf that keeps an errorCode, and the code is a required
            // argument. isSilentRetry starts as true unless the caller passes false, and as a var
            // it can be changed on this instance later.
            class InvalidResponseCodeSourceExoPlayerException(
                message: String?,
                cause: Throwable?,
                errorCode: Int?,
                override var isSilentRetry: Boolean = true
            ) : SourceExoPlayerException(message, cause, errorCode), SilentRetry

            // A silent-retry leaf whose errorCode is always null.
            class NetworkConnectionFailedSourceExoPlayerException(
                message: String?,
                cause: Throwable?,
                override var isSilentRetry: Boolean = true
            ) : SourceExoPlayerException(message, cause, null), SilentRetry

            // The parsing sub-branch splits manifest problems from media-container problems, each
            // into malformed and unsupported, and has UnknownParsingExoPlayerException as a direct
            // leaf. A check for this type matches all five leaves. None of them carries an
            // errorCode, because this constructor passes null.
            sealed class ParsingSourceExoPlayerException(
                message: String? = null,
                cause: Throwable? = null
            ) : SourceExoPlayerException(message, cause, null) {

                /**
                 * Manifest and media-container parsing are separate sealed types, so a handler can
                 * tell them apart without reading the message.
                 */
                sealed class ManifestParsingExoPlayerException(
                    message: String? = null,
                    cause: Throwable? = null
                ) : ParsingSourceExoPlayerException(message, cause) {

                    class MalformedManifestParsingExoPlayerException(
                        message: String? = null,
                        cause: Throwable? = null
                    ) : ManifestParsingExoPlayerException(message, cause)

                    class UnsupportedManifestParsingExoPlayerException(
                        message: String? = null,
                        cause: Throwable? = null
                    ) : ManifestParsingExoPlayerException(message, cause)

                }

                sealed class MediaContainerParsingExoPlayerException(
                    message: String? = null,
                    cause: Throwable? = null
                ) : ParsingSourceExoPlayerException(message, cause) {

                    class MalformedMediaContainerParsingExoPlayerException(
                        message: String? = null,
                        cause: Throwable? = null
                    ) : MediaContainerParsingExoPlayerException(message, cause)

                    class UnsupportedMediaContainerParsingExoPlayerException(
                        message: String? = null,
                        cause: Throwable? = null
                    ) : MediaContainerParsingExoPlayerException(message, cause)
                }

                /**
                 * This leaf sits directly under the parsing branch, so it matches a
                 * ParsingSourceExoPlayerException check but neither the manifest nor the
                 * media-container check.
                 */
                class UnknownParsingExoPlayerException(
                    message: String? = null,
                    cause: Throwable? = null
                ) : ParsingSourceExoPlayerException(message, cause)
            }

            // This leaf does not implement SilentRetry, so an is SilentRetry check treats it
            // differently from the network leaves beside it.
            class FileNotFoundSourceExoPlayerException(
                message: String?,
                cause: Throwable?
            ) : SourceExoPlayerException(message, cause, null)

            // A silent-retry leaf like NetworkConnectionFailedSourceExoPlayerException, with the
            // flag defaulting to true.
            class NetworkConnectionTimeoutSourceExoPlayerException(
                message: String?,
                cause: Throwable?,
                override var isSilentRetry: Boolean = true
            ) : SourceExoPlayerException(message, cause, null), SilentRetry

            // This leaf takes no errorCode and is not a SilentRetry.
            class UnknownSourceExoPlayerException(
                message: String?,
                cause: Throwable?
            ) : SourceExoPlayerException(message, cause, null)

        }

        /**
         * Renderer failures never carry an errorCode, because this sub-branch constructor itself
         * passes null and its leaves have no way to set one. Two of its seven leaves implement
         * SilentRetry.
         */
        sealed class RendererExoPlayerException(
            message: String? = null,
            cause: Throwable? = null
        ) : ExoPlayerException(message, cause, null) {

            class AudioSinkInitializationRendererExoPlayerException(
                message: String? = null,
                cause: Throwable? = null
            ) : RendererExoPlayerException(message, cause)

            class UnexpectedRendererExoPlayerException(
                message: String? = null,
                cause: Throwable? = null
            ) : RendererExoPlayerException(message, cause)

            class AudioSinkWriteRendererExoPlayerException(
                message: String? = null,
                cause: Throwable? = null
            ) : RendererExoPlayerException(message, cause)

            /**
             * This extends the renderer branch, not the standard IllegalStateException, so a catch
             * for the standard type misses it.
             */
            class IllegalStateRendererExoPlayerException(
                message: String? = null,
                cause: Throwable? = null
            ) : RendererExoPlayerException(message, cause)

            /**
             * This crypto renderer failure is not a DrmException either.
             */
            class CryptoRendererExoPlayerException(
                message: String? = null,
                cause: Throwable? = null
            ) : RendererExoPlayerException(message, cause)

            /**
             * This leaf and the one below are the only renderer types that implement SilentRetry,
             * with the flag true by default.
             */
            class DecoderInitializationRendererExoPlayerException(
                message: String? = null,
                cause: Throwable? = null,
                override var isSilentRetry: Boolean = true
            ) : RendererExoPlayerException(message, cause), SilentRetry

            class CodecVideoDecoderRendererExoPlayerException(
                message: String? = null,
                cause: Throwable? = null,
                override var isSilentRetry: Boolean = true
            ) : RendererExoPlayerException(message, cause), SilentRetry
        }
    }

    /**
     * Mixin for retry handling, implemented by five leaves in this tree, each defaulting the flag
     * to true through a constructor parameter. It does not extend Throwable, so code holding a
     * SilentRetry reference must cast it to reach message or cause. It is not sealed, so types
     * outside this tree may also implement it.
     */
    interface SilentRetry {
        /**
         * Each implementing leaf stores this flag in its own instance, so changing it on one
         * exception does not affect other instances of the same type.
         */
        var isSilentRetry: Boolean
    }

    /**
     * A direct child of the root with no branch; its errorCode is always null.
     */
    class EventNotifierException(
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(message, cause, null)

    /**
     * The only leaf here takes just a message, so its cause and errorCode are always null and no
     * underlying throwable can be chained through it.
     */
    sealed class TrackManagerException(
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(message, cause, null) {

        class TrackTypeNotSupportedException(
            message: String? = null
        ) : TrackManagerException(message, null)
    }

    /**
     * EmptyPlaylistException, PlaylistItemsTypeException and InvalidMediaRequestException accept
     * only a message and fix the cause to null. The three leaves after them can wrap a cause. No
     * playlist type carries an errorCode.
     */
    sealed class PlaylistException(
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(message, cause, null) {

        class EmptyPlaylistException(
            message: String? = null
        ) : PlaylistException(message, null)

        class PlaylistItemsTypeException(
            message: String? = null
        ) : PlaylistException(message, null)

        class InvalidMediaRequestException(
            message: String? = null
        ) : PlaylistException(message, null)

        /**
         * Unlike the playlist leaves above, this one can wrap an underlying cause.
         */
        class PrefetchMediaInfoException(
            message: String? = null,
            cause: Throwable? = null
        ) : PlaylistException(message, cause)

        class MediaInfoException(
            message: String? = null,
            cause: Throwable? = null
        ) : PlaylistException(message, cause)

        class UnexpectedPlaylistException(
            message: String? = null,
            cause: Throwable? = null
        ) : PlaylistException(message, cause)
    }


    /**
     * A direct child of the root with a null errorCode, outside every branch, so branch-level
     * handlers do not catch it.
     */
    class BackingPlayerUninitializedException(
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(message, cause, null)

    /**
     * A direct child of the root, so code that handles only the sealed branches must catch it
     * separately or catch PlayerException itself.
     */
    class AnalyticsPlayerException(
        message: String? = null,
        cause: Throwable? = null
    ) : PlayerException(message, cause, null)
}
