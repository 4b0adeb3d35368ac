/*
 * Holds current video metadata and validation state, notifying keyed subscribers.
 */
package video.player

interface MetadataHolder {
    var metadata: VideoMetadata?
    var state: ValidationMediaMeta?
    fun subscribe(uniqueKey: String, onChanged: (VideoMetadata) -> Unit)
    fun unsubscribe(uniqueKey: String)
}
