package cast

import settings2.AppSettings

/**
 * Resolves the current receiver from the name stored in app settings. For example, a stored "QA"
 * with available [DEV, PROD] and default PROD resolves to PROD.
 */
class DefaultCastReceiverRepository(
    override val availableCastReceivers: List<CastReceiver>,
    private val defaultCastReceiver: CastReceiver,
    private val appPreferences: AppSettings,
) : CastReceiverRepository {

    // Falls back to the default receiver when no stored name matches an available receiver
    override val currentCastReceiver: CastReceiver
        get() = (appPreferences.chromeCastAppName.value ?: defaultCastReceiver.name).let { preferredCastReceiverName ->
            availableCastReceivers.find { it.name == preferredCastReceiverName } ?: defaultCastReceiver
        }

    /**
     * Only names that match an available receiver are stored. An unknown receiver leaves the
     * setting unchanged, so currentCastReceiver keeps its previous result.
     */
    override fun setPreferredCastReceiver(preferredCastReceiver: CastReceiver) {
        availableCastReceivers.forEach {
            if (it.name == preferredCastReceiver.name) {
                appPreferences.chromeCastAppName.setValue(preferredCastReceiver.name)
            }
        }
    }
}
