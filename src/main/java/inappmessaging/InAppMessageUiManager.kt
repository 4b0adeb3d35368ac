/*
 * Connects in-app messages from the data manager to the screens. A collector started at
 * construction on the application scope republishes each non-empty list into a replaying shared
 * flow that screens observe. getInAppMessages asks the data manager to fetch, and the result
 * reaches screens through that collector. showMessage opens a dialog fragment linked back to this
 * manager, and dismissMessage clears the replayed list and marks the message as read. actionFor
 * maps an action item's url to the click handler for its button.
 */
package inappmessaging

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.content.model.ActionItem
import designsystem.R
import device.DeviceInfo
import inappmessage.models.InAppMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import navigation.UriNavigationUseCase
import updates.DisplayMode

class InAppMessageUiManager(
    private val uriNavigationUseCase: UriNavigationUseCase,
    private val inAppMessageDataManager: InAppMessageDataManager,
    private val applicationScope: CoroutineScope
) {
    /**
     * Replays the last list to a screen that starts collecting after the fetch came back, until
     * its message is dismissed.
     */
    private val messagesFlow = MutableSharedFlow<List<InAppMessage>>(replay = 1)
    val messages: SharedFlow<List<InAppMessage>> = messagesFlow.asSharedFlow()

    init {
        applicationScope.launch {
            inAppMessageDataManager
                .messages
                .collect { msgs: List<InAppMessage> ->
                    if (msgs.isNotEmpty()) {
                        messagesFlow.emit(msgs)
                    }
                }
        }
    }

    fun actionFor(actionItem: ActionItem): () -> Unit {
        return when (actionItem.url) {
            "SignIn" -> {
                { uriNavigationUseCase.showSignIn() }
            }

            "SignUp" -> {
                { uriNavigationUseCase.showSignUp() }
            }

            "OpenUrl" -> {
                {
                    // A missing action becomes an empty url rather than an error.
                    val url: String = actionItem.action ?: ""
                    if (actionItem.isExternal) {
                        uriNavigationUseCase.openExternalUrl(url)
                    } else {
                        uriNavigationUseCase.navigate(url)
                    }
                }
            }
            "dismiss" -> DismissAction
            else -> {
                // An unknown url is logged and gets a handler that does nothing, so tapping it has
                // no effect.
                Log.e(logTag, "The requested action URL is not supported")
                NoOpAction
            }
        }
    }

    fun getInAppMessages() {
        applicationScope.launch {
            inAppMessageDataManager.getInAppMessages()
        }
    }

    fun dismissMessage(message: InAppMessage) {
        // Clearing the replay cache keeps a screen that subscribes later from being handed the
        // dismissed list again.
        messagesFlow.resetReplayCache()
        inAppMessageDataManager.markMessageAsRead(message)
    }

    fun showMessage(message: InAppMessage, fm: FragmentManager) {
        InAppMessageDialogFragment(message)
            .apply {
                inAppMessageUiManager = this@InAppMessageUiManager
                // Only modal messages can be cancelled with back or an outside touch; messages in
                // any other display mode cannot be cancelled that way.
                isCancelable = message.displayMode == DisplayMode.MODAL
                if (message.displayMode == DisplayMode.FULLSCREEN && !DeviceInfo.instance.isAndroid()) {
                    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Adventime)
                }
            }
            .show(fm, InAppMessageDialogFragment.getTag())
    }
    private object DismissAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    companion object {
        private val logTag = InAppMessageUiManager::class.java.simpleName
    }
}
