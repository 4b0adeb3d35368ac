package accessibility

import javax.inject.Provider
import tv.tou.android.video.ui.a11y.PlayerA11yService

/** Holds one player accessibility service. */
interface PlayerA11yServiceHolder {
    val service: PlayerA11yService
}

/** The service is taken from the provider on first use and kept. */
class PlayerA11yServiceHolderImpl(
    private val provider: Provider<PlayerA11yService>
) : PlayerA11yServiceHolder {
    override val service: PlayerA11yService by lazy { provider.get() }
}
