/*
 * One rule deciding whether a given in-app message may be shown.
 */
package app.inappmessaging.checker

import inappmessage.models.InAppMessage

interface InAppMessageChecker {
    fun isShowable(inAppMessage: InAppMessage): Boolean
}
