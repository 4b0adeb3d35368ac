package accessibility

import javax.inject.Provider
import tv.tou.android.video.ui.a11y.PlayerA11yService

/** Makes a player accessibility service when one is asked for. */
interface PlayerA11yServiceAltFactory {
    fun create(): PlayerA11yService
}

/** Each create() takes a new service from the provider. */
class PlayerA11yServiceAltFactoryImpl(
    private val provider: Provider<PlayerA11yService>
) : PlayerA11yServiceAltFactory {
    override fun create(): PlayerA11yService = provider.get()
}
