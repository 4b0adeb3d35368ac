/*
 * Keeps one VideoPlayer per unique id, created from the provider on the first get and cached after
 * that; remove releases the cached player before dropping it, and an unknown id does nothing.
 */
package video.player

import javax.inject.Provider

internal class VideoPlayerServiceRegistryImpl(
    private val videoPlayerServiceProvider: Provider<VideoPlayer>
) : VideoPlayerServiceRegistry {

    private val services: HashMap<String, VideoPlayer> = HashMap()

    override fun remove(uniqueId: String) {
        services[uniqueId]?.release()
        services.remove(uniqueId)
    }

    override fun get(uniqueId: String): VideoPlayer {
        return services[uniqueId]
            ?: videoPlayerServiceProvider
                .get()
                .also {
                    services[uniqueId] = it
                }
    }
}
