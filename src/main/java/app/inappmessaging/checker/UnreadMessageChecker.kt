/*
 * Passes a message only if its id, as a string, is not among the read ids that MarkAsRead stores
 * under PREF_IN_APP_MESSAGE_ID.
 */
package app.inappmessaging.checker

import app.preferences.PreferenceDataStoreService
import inappmessage.models.InAppMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

internal class UnreadMessageChecker(
        private val preferenceDataStoreService: PreferenceDataStoreService
) : InAppMessageChecker {

    @Suppress("UNCHECKED_CAST")
    private fun getInAppMessageIds(): Set<String> = runBlocking {
        // Blocks the caller until the first stored value arrives; a missing value or one that is
        // not a set counts as no messages read.
        preferenceDataStoreService.getValue(
                "PREF_IN_APP_MESSAGE_ID",
                Set::class
        )
                .first() as? Set<String>
                ?: setOf()
    }

    /**
     * Check if this in app message has not already been read
     */
    override fun isShowable(inAppMessage: InAppMessage): Boolean {
        return inAppMessage.id.toString() !in getInAppMessageIds()
    }
}
