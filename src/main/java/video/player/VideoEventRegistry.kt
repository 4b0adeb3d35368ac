/*
 * Registration side of player events: each add stores a callback under a string key for one event
 * kind, and the paired remove drops it by that key.
 */
package video.player

import com.syvetro.fx.player.ads.models.AdsMarker

interface VideoEventRegistry {
    /**
     * Position callbacks receive the current playback position in milliseconds.
     */
    fun addPositionListener(uniqueKey: String, onChanged: (Long) -> Unit)
    fun removePositionListener(uniqueKey: String)
    fun addStartedListener(uniqueKey: String, onStated: () -> Unit)
    fun removeStartedListener(uniqueKey: String)
    fun addChangedListener(uniqueKey: String, onChanged: () -> Unit)
    fun removeChangedListener(uniqueKey: String)
    fun addParsedListener(uniqueKey: String, onParsed: () -> Unit)
    fun removeParsedListener(uniqueKey: String)
    fun addMediaListener(uniqueKey: String, onChanged: (PlayingMedia2) -> Unit)
    fun removeMediaListener(uniqueKey: String)
    fun addAdsMarkersListener(uniqueKey: String, onChanged: (List<AdsMarker>) -> Unit)
    fun removeAdsMarkersListener(uniqueKey: String)
}
