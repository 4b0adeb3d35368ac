/*
 * Receives the chosen mandatory update for an onboarding, reminder or forced-update prompt.
 */
package mandatoryupdate

import com.syvetro.fx.mandatoryupdate.models.MandatoryUpdate

interface MandatoryUpdateCallbacks {
    fun onOnboarding(mandatoryUpdate: MandatoryUpdate)
    fun onReminder(mandatoryUpdate: MandatoryUpdate)
    fun onForceUpdate(mandatoryUpdate: MandatoryUpdate)
}
