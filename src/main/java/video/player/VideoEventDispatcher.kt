/*
 * Fans player events out to callbacks kept in seven concurrent maps, one per event kind, each
 * keyed by a caller-chosen string. Callers register through the add and remove pairs. The player
 * side calls the matching notify method, which runs every registered callback synchronously on the
 * calling thread. The started event also forwards an idle event to the shared hub.
 */
package video.player

import com.syvetro.fx.player.ads.models.AdsMarker
import java.util.concurrent.ConcurrentHashMap

class VideoEventDispatcher(private val hub: EventDispatcher) : VideoEventListener {

    /**
     * Keying by string means a second add with the same key replaces the earlier callback rather
     * than adding another; removing an unknown key does nothing.
     */
    private val startedListeners = ConcurrentHashMap<String, () -> Unit>()
    private val positionListeners = ConcurrentHashMap<String, (Long) -> Unit>()
    private val mediaListeners = ConcurrentHashMap<String, (PlayingMedia2) -> Unit>()
    private val parsedListeners = ConcurrentHashMap<String, () -> Unit>()
    private val qualityListeners = ConcurrentHashMap<String, (PlayerTrack) -> Unit>()
    private val adsMarkersListeners = ConcurrentHashMap<String, (List<AdsMarker>) -> Unit>()
    private val changedListeners = ConcurrentHashMap<String, () -> Unit>()


    /**
     * Only the local maps are emptied; the hub and its own subscribers are left as they are.
     */
    override fun clearListeners() {
        startedListeners.clear()
        positionListeners.clear()
        mediaListeners.clear()
        parsedListeners.clear()
        qualityListeners.clear()
        adsMarkersListeners.clear()
        changedListeners.clear()
    }

    override fun notifyPosition(currentPositionMs: Long) {
        // Iteration order over a ConcurrentHashMap is unspecified, so listeners must not rely on
        // being called in registration order; an exception thrown by one skips the rest.
        positionListeners.forEach { it.value.invoke(currentPositionMs) }
    }

    override fun addAdsMarkersListener(uniqueKey: String, onChanged: (List<AdsMarker>) -> Unit) {
        adsMarkersListeners[uniqueKey] = onChanged
    }

    override fun addMediaListener(uniqueKey: String, onChanged: (PlayingMedia2) -> Unit) {
        mediaListeners[uniqueKey] = onChanged
    }

    override fun removeChangedListener(uniqueKey: String) {
        changedListeners.remove(uniqueKey)
    }

    override fun notifyChanged() {
        changedListeners.forEach { it.value() }
    }

    override fun notifyStarted() {
        // Started listeners run first, and the idle event reaches the hub only after every one of
        // them returns.
        startedListeners.forEach { it.value() }
        hub.dispatch(PlayerEvent2.IdleEvent)
    }

    override fun addParsedListener(uniqueKey: String, onParsed: () -> Unit) {
        parsedListeners[uniqueKey] = onParsed
    }

    override fun notifyParsed() {
       parsedListeners.forEach { l -> l.value() }
    }

    override fun removeStartedListener(uniqueKey: String) {
        startedListeners.remove(uniqueKey)
    }



    override fun removeMediaListener(uniqueKey: String) {
        mediaListeners.remove(uniqueKey)
    }

    override fun removeAdsMarkersListener(uniqueKey: String) {
        adsMarkersListeners.remove(uniqueKey)
    }

    override fun addChangedListener(uniqueKey: String, onChanged: () -> Unit) {
        changedListeners[uniqueKey] = onChanged
    }

    override fun removePositionListener(uniqueKey: String) {
        positionListeners.remove(uniqueKey)
    }

    override fun removeParsedListener(uniqueKey: String) {
        parsedListeners.remove(uniqueKey)
    }



    override fun addPositionListener(uniqueKey: String, onChanged: (Long) -> Unit) {
        positionListeners[uniqueKey] = onChanged
    }

    override fun addStartedListener(uniqueKey: String, onStated: () -> Unit) {
        startedListeners[uniqueKey] = onStated
    }

    override fun notifyMedia(playingMedia: PlayingMedia2) {
        mediaListeners.forEach { it.value.invoke(playingMedia) }
    }

    override fun notifyAdsMarkers(adsMarkers: List<AdsMarker>) {
        adsMarkersListeners.forEach { it.value.invoke(adsMarkers) }
    }

}
