/*
 * Fetches in-app messages from the remote source and converts each one with the mapper, keeping
 * the Try wrapper around the result.
 */
package inappmessage.repository

import adobe.result.Try
import app.inappmessaging.InAppMessageRemote
import app.mapper.InAppMessageMapper
import inappmessage.models.InAppMessage

class InAppMessageRepositoryImpl(
    private val inAppMessageRemote: InAppMessageRemote,
    private val inAppMessageDtoMapper: InAppMessageMapper
) : InAppMessageRepository {

    override suspend fun getInAppMessages(): Try<List<InAppMessage>> {

        return when (val resp = inAppMessageRemote.getInAppMessages()) {
            is Try.Success -> {
                // Entries the mapper turns into null are dropped, so the list may be shorter or
                // empty. A failure is passed through unchanged.
                val mappedMessages =
                    resp.value.mapNotNull { convertedMessage -> inAppMessageDtoMapper.convert(convertedMessage) }
                Try.success(mappedMessages)
            }

            is Try.Failure -> resp
        }
    }

}
