/*
 * Passes a message only when the message itself is flagged informative.
 */
package app.inappmessaging.checker

import inappmessage.models.InAppMessage

internal class InAppMessageFlagChecker : InAppMessageChecker {
    override fun isShowable(inAppMessage: InAppMessage): Boolean {
        return inAppMessage.isInformative
    }
}
