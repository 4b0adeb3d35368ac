/*
 * Describes the start of an ad break as a MediaEventInfo with the same seven properties as the
 * completed-break event, compared, hashed and printed by hand. The generic payload and
 * playableMedia may be null and are handled null-safely in every method.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

class AdBreakStartedInfo<T>(
    override val sessionId: String,
    override val mediaInfo: T,
    override val playableMedia: PlayableMedia?,
    val adBreakPosition: Int,
    val totalAdsInAdBreak: Int,
    val adTimeOffset: Double,
    val adBreakDuration: Double
) : MediaEventInfo<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is against the erased type, so any T passes it. An AdBreakCompletedInfo with
        // equal values is rejected here.
        if (other !is AdBreakStartedInfo<*>) return false

        if (sessionId != other.sessionId) return false
        if (mediaInfo != other.mediaInfo) return false
        if (playableMedia != other.playableMedia) return false
        if (adBreakPosition != other.adBreakPosition) return false
        if (totalAdsInAdBreak != other.totalAdsInAdBreak) return false
        // compareTo gives total ordering on Doubles: NaN offsets compare equal, and 0.0 and -0.0
        // do not, in line with hashCode.
        if (adTimeOffset.compareTo(other.adTimeOffset) != 0) return false
        if (adBreakDuration.compareTo(other.adBreakDuration) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        // Folds the fields in the same order equals checks them, with null counting as 0, so equal
        // objects always produce equal hashes.
        result = 31 * result + (mediaInfo?.hashCode() ?: 0)
        result = 31 * result + (playableMedia?.hashCode() ?: 0)
        result = 31 * result + adBreakPosition.hashCode()
        result = 31 * result + totalAdsInAdBreak.hashCode()
        result = 31 * result + adTimeOffset.hashCode()
        result = 31 * result + adBreakDuration.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdBreakStartedInfo(" +
            "sessionId=$sessionId, " +
            "mediaInfo=$mediaInfo, " +
            "playableMedia=$playableMedia, " +
            "adBreakPosition=$adBreakPosition, " +
            "totalAdsInAdBreak=$totalAdsInAdBreak, " +
            "adTimeOffset=$adTimeOffset, " +
            "adBreakDuration=$adBreakDuration" +
            ")"
    }
}
