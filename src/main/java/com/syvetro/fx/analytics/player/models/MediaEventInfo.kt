package com.syvetro.fx.analytics.player.models

/**
 * Common sealed parent; T is the caller's media info type, carried unchanged.
 */
sealed class MediaEventInfo<T> {
}
