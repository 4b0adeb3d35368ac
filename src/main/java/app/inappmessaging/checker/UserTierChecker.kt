/*
 * Shows a message only when the user's current tier is among the tiers the message applies to.
 */
package app.inappmessaging.checker

import app.auth2.UserTierService
import inappmessage.models.InAppMessage

internal class UserTierChecker(private val userTierService: UserTierService) : InAppMessageChecker {
    override fun isShowable(inAppMessage: InAppMessage): Boolean {
        return inAppMessage.applicableTiers.containsTier(userTierService.getTier())
    }
}
