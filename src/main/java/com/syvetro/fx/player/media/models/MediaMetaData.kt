package com.syvetro.fx.player.media.models

import android.net.Uri

/**
 * Descriptive metadata of a media.
 */
data class MediaMetaData(
    val title: String = "",
    val subtitle: String = "",
    val thumbnailUri: Uri = Uri.EMPTY,
)
