/*
 * Extends the registry with acquiring and releasing whole kits by URL.
 */
package app.show

interface ShowServiceKitPool : ShowServiceRegistry {
    fun acquireKit(showUrl: String): ShowPlaybackApi
    fun releaseShowService(showUrl: String, force: Boolean)
}
