package app.inappmessaging.checker

import app.preferences.PreferenceDataStoreService
import inappmessage.models.InAppMessage
import kotlinx.coroutines.runBlocking

/**
 * Stores the ids of in app messages that have been read
 */
class MarkAsRead(
        private val preferenceDataStoreService: PreferenceDataStoreService
) {


    /**
     * Adds the id of this in app message to the read ones
     */
    fun markAsRead(inAppMessage: InAppMessage) {
        runBlocking {
            // The key and the id-as-string form must match what UnreadMessageChecker reads, or
            // read messages show again. The caller blocks until the write completes.
            preferenceDataStoreService.addValueIntoList(
                    "PREF_IN_APP_MESSAGE_ID",
                    inAppMessage.id.toString()
            )
        }
    }

}
