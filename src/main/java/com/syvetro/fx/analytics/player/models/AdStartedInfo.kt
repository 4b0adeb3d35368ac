/*
 * Describes the start of one ad within a break as a MediaEventInfo carrying the same nine
 * properties as the completed-ad event. All nine are compared, hashed and printed by hand, with
 * the nullable payload and playableMedia handled null-safely.
 */
package com.syvetro.fx.analytics.player.models

import com.syvetro.fx.player.media.models.PlayableMedia

class AdStartedInfo<T>(
    override val sessionId: String,
    override val mediaInfo: T,
    override val playableMedia: PlayableMedia?,
    val adId: String,
    val adPosition: Int,
    val adBreakPosition: Int,
    val adDuration: Double,
    val totalAdsInAdBreak: Int,
    val adTimeOffset: Double
) : MediaEventInfo<T>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any T passes this erased type check. An AdCompletedInfo with identical values fails it,
        // so start and completion events for the same ad never compare equal.
        if (other !is AdStartedInfo<*>) return false

        if (sessionId != other.sessionId) return false
        if (mediaInfo != other.mediaInfo) return false
        if (playableMedia != other.playableMedia) return false
        if (adId != other.adId) return false
        if (adPosition != other.adPosition) return false
        if (adBreakPosition != other.adBreakPosition) return false
        // compareTo treats two NaN values as equal and separates 0.0 from -0.0, matching how
        // hashCode hashes these Doubles.
        if (adDuration.compareTo(other.adDuration) != 0) return false
        if (totalAdsInAdBreak != other.totalAdsInAdBreak) return false
        if (adTimeOffset.compareTo(other.adTimeOffset) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        // A null payload or playableMedia contributes 0, so two events that differ only by one
        // having null and the other having a value whose hash is 0 hash alike, though equals still
        // tells them apart.
        var result = sessionId.hashCode()
        result = 31 * result + (mediaInfo?.hashCode() ?: 0)
        result = 31 * result + (playableMedia?.hashCode() ?: 0)
        result = 31 * result + adId.hashCode()
        result = 31 * result + adPosition.hashCode()
        result = 31 * result + adBreakPosition.hashCode()
        result = 31 * result + adDuration.hashCode()
        result = 31 * result + totalAdsInAdBreak.hashCode()
        result = 31 * result + adTimeOffset.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdStartedInfo(" +
            "sessionId=$sessionId, " +
            "mediaInfo=$mediaInfo, " +
            "playableMedia=$playableMedia, " +
            "adId=$adId, " +
            "adPosition=$adPosition, " +
            "adBreakPosition=$adBreakPosition, " +
            "adDuration=$adDuration, " +
            "totalAdsInAdBreak=$totalAdsInAdBreak, " +
            "adTimeOffset=$adTimeOffset" +
            ")"
    }
}
