/*
 * Bundles an id, URL, MIME type and language for one caption source.
 */
package com.syvetro.fx.player.tracks.models

data class StandaloneClosedCaption(
    val id: String,
    val url: String,
    val mimeType: String,
    val language: String
)
