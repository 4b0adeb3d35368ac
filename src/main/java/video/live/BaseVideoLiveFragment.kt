/*
 * Base fragment for live video screens that ties a live content service and a player event hub to
 * the fragment lifecycle. On resume it registers with the service for contentMode and subscribes
 * its listener to the hub. On pause it undoes both before calling super. Fatal player exceptions
 * reach the view model as errors, and selected cards go to the service to play.
 */
package video.live

import app.browse.EpisodeCarouselBase
import app.content.base.Card
import app.result.OttError
import livevideo.VideoLiveContentService
import video.player.EventDispatcher
import video.player.MediaType2
import video.player.PlayerEvent2
import video.player.PlayerEventListener

abstract class BaseVideoLiveFragment : EpisodeCarouselBase() {

    /**
     * Both lateinit fields must be assigned before onResume, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoLiveContentService: VideoLiveContentService

    lateinit var videoEventHub: EventDispatcher

    /**
     * Subclasses override this to register the service with another media type.
     */
    open val contentMode: MediaType2 = MediaType2.LIVE

    private val videoEventListener: PlayerEventListener = PlayerEventListener { playerEvent ->
        when (playerEvent) {
            is PlayerEvent2.FatalException -> viewModel.handleError(OttError(playerEvent.exception))
            else -> Unit
        }
    }

    override fun onPause() {
        videoLiveContentService.unregisterClient()
        videoEventHub.removeClient(videoEventListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoLiveContentService.registerClient(
            mediaType = contentMode,
            context = requireContext(),
            fragmentManager = childFragmentManager,
            resources = resources
        )
        videoEventHub.addClient(videoEventListener)
    }

    override fun onItemSelected(item: Card) {
        videoLiveContentService.playItem(item)
    }
}
