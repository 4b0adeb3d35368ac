/*
 * Serializable player state holding ad, ad break, chapter and playhead. isEmpty is true only when
 * all three nested parts report empty and playhead is null.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
data class Player(
    var mediaAd: MediaAd = MediaAd(),
    var mediaAdBreak: MediaAdBreak = MediaAdBreak(),
    var mediaChapter: MediaChapter = MediaChapter(),
    var playhead: Long? = null,
) : NullableField {

    override fun isEmpty(): Boolean {
        return	mediaAd.isEmpty() &&
                mediaAdBreak.isEmpty() &&
                mediaChapter.isEmpty() &&
                playhead == null
    }

}
