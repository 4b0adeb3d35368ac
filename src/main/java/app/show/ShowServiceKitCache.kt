package app.show

import javax.inject.Provider

class ShowServiceKitCache(
    private val showServiceKitProvider: Provider<ShowPlaybackApi>
) : ShowServiceKitPool {

    private val kitsByUrl = HashMap<String, ShowPlaybackApi>()
    private val usageCounts = HashMap<String, Int>()

    /**
     * Throws if the provider yields null.
     */
    private fun createKit(): ShowPlaybackApi = showServiceKitProvider.get()!!

    /**
     * This counts as an acquire, so every call needs a matching release.
     */
    override fun getShowService(showUrl: String): ShowPlaybackController {
        return acquireKit(showUrl).showService
    }

    // Reuses the kit already loaded for this URL and counts one more user of it
    override fun acquireKit(showUrl: String): ShowPlaybackApi {
        var kit = kitsByUrl[showUrl]
        // Only a new kit gets loadShowUrl; a kit that is already cached is handed back as it is.
        if (kit == null) {
            kit = createKit()
            kit.loadShowUrl(showUrl)
            kitsByUrl[showUrl] = kit
        }

        usageCounts[showUrl] = (usageCounts[showUrl] ?: 0) + 1
        return kit
    }

    override fun releaseShowService(showUrl: String, force: Boolean) {
        removeShowServiceIfNoLongerUsed(showUrl, force)
    }

    // Drops one user; the kit is released once nobody uses it anymore, or right away when forced
    override fun removeShowServiceIfNoLongerUsed(showUrl: String, force: Boolean) {
        // Releasing a URL that was never acquired, or is already released, does nothing.
        if (!usageCounts.containsKey(showUrl)) return

        val remaining = usageCounts[showUrl]!!
        usageCounts[showUrl] = remaining - 1

        // With force, the kit goes even while others still count on it, and their counts are
        // dropped with it.
        if ((usageCounts[showUrl] ?: 0) <= 0 || force) {
            usageCounts.remove(showUrl)
            kitsByUrl.remove(showUrl)?.start()
        }
    }
}
