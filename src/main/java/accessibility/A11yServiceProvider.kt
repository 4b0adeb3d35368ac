package accessibility

/**
 * Hands out one accessibility service per player service id, so the media and ad skins of one
 * player share it.
 */
class A11yServiceProvider(
    private val announcer: AccessibilityAnnouncer
) {

    private val services = mutableMapOf<String, PlayerA11yServiceImpl>()

    fun getService(playerA11yServiceId: String): PlayerA11yServiceImpl =
        services.getOrPut(playerA11yServiceId) { PlayerA11yServiceImpl(announcer) }
}
