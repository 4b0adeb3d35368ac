package app.inappmessaging.checker

import appupdate.MandatoryUpdateService
import inappmessage.models.InAppMessage
import kotlinx.coroutines.runBlocking

internal class IsShowingMandatoryUpdateChecker(private val mandatoryUpdateService: MandatoryUpdateService) : InAppMessageChecker {
    /**
     * runBlocking blocks the calling thread until the suspend check finishes, because isShowable
     * is not a suspend function.
     */
    override fun isShowable(inAppMessage: InAppMessage): Boolean {
        // If the mandatory update should be displayed, the in app messages should not be shown
        return !runBlocking { mandatoryUpdateService.shouldDisplayMandatoryUpdate() }
    }
}
