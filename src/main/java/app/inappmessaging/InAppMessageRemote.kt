/*
 * Contract for fetching in-app messages wrapped in a Try result.
 */
package app.inappmessaging

import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.InAppMessageDto

interface InAppMessageRemote {
    suspend fun getInAppMessages(): Try<List<InAppMessageDto>>
}
