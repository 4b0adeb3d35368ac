/*
 * Loads in-app messages from the repository and pushes each result to collectors of messages,
 * while markMessageAsRead passes a message to the read marker. A successful load is pushed only
 * when its first message passes the display filter, and a failed load pushes an empty list. The
 * flow has no replay, so a result loaded before anyone collects is dropped.
 */
package inappmessaging

import adobe.result.Try
import app.inappmessage.InAppMessageFilter
import app.inappmessaging.checker.MarkAsRead
import inappmessage.models.InAppMessage
import inappmessage.repository.InAppMessageRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class InAppMessageDataManager(
    private val inAppMessageRepository: InAppMessageRepository,
    private val shouldShowInAppMessage: InAppMessageFilter,
    private val markAsRead: MarkAsRead
) {

    private val _messages = MutableSharedFlow<List<InAppMessage>>()
    val messages: SharedFlow<List<InAppMessage>> = _messages.asSharedFlow()

    suspend fun getInAppMessages() {
        when (val messagesTry = inAppMessageRepository.getInAppMessages()) {
            is Try.Success -> {
                val inAppMessages = messagesTry.value

                val inAppMessage = inAppMessages.firstOrNull()

                // Only the first message is checked, yet the whole list is emitted; an empty or
                // filtered result emits nothing, unlike a failure.
                if (inAppMessage == null || !shouldShowInAppMessage.shouldDisplay(inAppMessage)) return

                _messages.emit(messagesTry.value)
            }

            else -> {
                _messages.emit(emptyList())
            }
        }
    }

    fun markMessageAsRead(inAppMessage: InAppMessage) {
        markAsRead.markAsRead(inAppMessage)
    }
}
