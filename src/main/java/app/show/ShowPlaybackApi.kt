/*
 * Declares a playback entry point exposing validator and controller, plus start and show-URL
 * loading.
 */
package app.show

interface ShowPlaybackApi {
  val lineupState: ShowPlaybackValidator
  val showService: ShowPlaybackController

  fun start()
  fun loadShowUrl(showUrl: String)
}
