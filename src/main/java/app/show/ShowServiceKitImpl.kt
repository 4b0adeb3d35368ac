/*
 * Wraps one playback controller and its validator. Loading a URL records it, starts the controller
 * and makes the validator read the controller's live state through a provider lambda.
 */
package app.show

class ShowServiceKitImpl(
    override val showService: ShowPlaybackController,
    private val showPlaybackValidatorService: ShowPlaybackValidator,
) : ShowPlaybackApi {

    private var currentShowUrl: String? = null

    override fun start() {
        showService.stop()
    }

    override val lineupState: ShowPlaybackValidator get() = showPlaybackValidatorService

    override fun loadShowUrl(showUrl: String) {
        this.currentShowUrl = showUrl
        showService.start()
        lineupState.setShowStateProvider {
            showService.state
        }
    }

}
