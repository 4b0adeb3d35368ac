package app.show

class ShowServiceKitImpl(
    private val showService: ShowPlaybackController,
    private val showPlaybackValidatorService: ShowPlaybackValidator,
) : ShowPlaybackApi {

    private var currentShowUrl: String? = null

    override fun start() {
        getShowService().stop()
    }

    override fun getLineupState(): ShowPlaybackValidator = showPlaybackValidatorService

    override fun loadShowUrl(showUrl: String) {
        this.currentShowUrl = showUrl
        getShowService().start()
        // The validator calls this provider each time it needs state, so it always reads the
        // controller's current state rather than a snapshot taken at load time.
        getLineupState().setShowStateProvider {
            getShowService().getState()
        }
    }

    override fun getShowService(): ShowPlaybackController = showService

}
