package app.inappmessage

import app.inappmessaging.checker.InAppMessageChecker
import inappmessage.models.InAppMessage

/**
 * Filter used to choose which
 * in app message should be displayed.
 * @param setOfChecker various checkers to determine if
 * in app message should be displayed
 * */
class InAppMessageFilter(private val setOfChecker: Set<InAppMessageChecker>) {
    /**
     * all stops at the first checker that returns false. An empty set returns true, so every
     * message is shown.
     */
    fun shouldDisplay(inAppMessage: InAppMessage): Boolean {
        return setOfChecker.all { it.isShowable(inAppMessage) }
    }
}
