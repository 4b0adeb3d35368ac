/*
 * Flags DAI use from a nullable media's ads configuration; a null media or configuration gives
 * false.
 */
package com.syvetro.fx.player.media.models

/**
 * True for a non-blank live key, or when both VOD IDs are non-blank.
 */
internal val PlayableMedia?.isDai
    get() = this?.adsConfiguration?.liveDaiAssetKey.isNullOrBlank().not() ||
        (
            this?.adsConfiguration?.vodDaiContentSourceId.isNullOrBlank().not() &&
                this?.adsConfiguration?.vodDaiVideoId.isNullOrBlank().not()
            )

internal val PlayableMedia?.isLiveDai
    get() = this?.adsConfiguration?.liveDaiAssetKey.isNullOrBlank().not()
