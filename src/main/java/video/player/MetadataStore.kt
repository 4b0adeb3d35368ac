/*
 * Keeps the latest video metadata and validation state in memory and pushes each non-null metadata
 * assignment to subscribers keyed by string.
 */
package video.player

import java.util.concurrent.ConcurrentHashMap

class MetadataStore : MetadataHolder {
    private val listeners = ConcurrentHashMap<String, (VideoMetadata) -> Unit>()

    override var state: ValidationMediaMeta? = null

    /**
     * Assigning null clears the value without calling any listener.
     */
    override var metadata: VideoMetadata? = null
        set(value) {
            field = value
            value?.also { metadata ->
                listeners.onEach { (_, l) -> l(metadata) }
            }
        }


    override fun subscribe(uniqueKey: String, onChanged: (VideoMetadata) -> Unit) {
        listeners[uniqueKey] = onChanged
    }

    override fun unsubscribe(uniqueKey: String) {
        listeners.remove(uniqueKey)
    }
}
