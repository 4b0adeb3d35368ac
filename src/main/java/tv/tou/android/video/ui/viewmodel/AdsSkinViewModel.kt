package tv.tou.android.video.ui.viewmodel

import accessibility.A11yServiceProvider
import accessibility.PlayerA11yServiceImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import video.player.VideoPlayerServiceRegistry

/**
 * The ad skin's state: play/pause, back and the title area come from the base; the accessibility
 * service is the one of the player it is bound to.
 */
@HiltViewModel
class AdsSkinViewModel @Inject constructor(
    videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val a11yServiceProvider: A11yServiceProvider
) : BaseSkinViewModel(videoPlayerServiceProvider) {

    override fun createSkinController(serviceId: String): PlayerA11yServiceImpl =
        a11yServiceProvider.getService(serviceId).also { it.onHide = ::refreshSkinVisibility }
}
