/*
 * Suspend contract for fetching in-app messages wrapped in a Try.
 */
package inappmessage.repository

import adobe.result.Try
import inappmessage.models.InAppMessage

interface InAppMessageRepository {

    suspend fun getInAppMessages(): Try<List<InAppMessage>>

}
