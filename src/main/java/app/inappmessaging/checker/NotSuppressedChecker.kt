/*
 * Blocks every in-app message during the app's first launch and allows them afterwards.
 */
package app.inappmessaging.checker

import inappmessage.models.InAppMessage
import settings2.AppSettings

internal class NotSuppressedChecker(private val preferences: AppSettings) : InAppMessageChecker {
    override fun isShowable(inAppMessage: InAppMessage): Boolean {
        return !preferences.appFirstLaunch.isFirstLaunch()
    }
}
