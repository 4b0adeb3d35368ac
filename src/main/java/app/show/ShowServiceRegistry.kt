/*
 * Looks up and releases playback controllers by show URL, unforced by default.
 */
package app.show

interface ShowServiceRegistry {
    fun getShowService(showUrl: String): ShowPlaybackController
    fun removeShowServiceIfNoLongerUsed(showUrl: String, force: Boolean = false)
}
