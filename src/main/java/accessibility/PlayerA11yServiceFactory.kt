package accessibility

import javax.inject.Provider
import tv.tou.android.video.ui.a11y.PlayerA11yService

/** Makes a player accessibility service when one is asked for. */
interface PlayerA11yServiceFactory {
    fun create(): PlayerA11yService
}

/** Each create() takes a new service from the provider. */
class PlayerA11yServiceFactoryImpl(
    private val provider: Provider<PlayerA11yService>
) : PlayerA11yServiceFactory {
    override fun create(): PlayerA11yService = provider.get()
}
