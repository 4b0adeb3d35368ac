/*
 * Lets in-app messages show only while the app settings report in-app messaging as activated,
 * whatever the message.
 */
package app.inappmessaging.checker

import inappmessage.models.InAppMessage
import settings2.AppSettings

internal class AppPreferenceChecker(private val appPreference: AppSettings) : InAppMessageChecker {
    override fun isShowable(inAppMessage: InAppMessage): Boolean {
        return appPreference.isInAppMessageActivated.isInAppMessageActivated()
    }
}
