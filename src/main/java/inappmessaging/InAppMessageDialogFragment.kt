/*
 * Shows one in-app message as a full-screen Compose dialog in the app theme. The message travels
 * in the fragment arguments, and inAppMessageUiManager must be assigned before the view is
 * created, since the content reads it. Each button runs the action the manager maps to its
 * call-to-action, then dismisses.
 */
package inappmessaging

import androidx.fragment.app.DialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.inappmessage2.InAppMessageFullscreenDialogTv
import app.ui.theme2.OttTheme
import inappmessage.models.InAppMessage
import theme.Themes

class InAppMessageDialogFragment() : DialogFragment() {

    constructor(inAppMessage: InAppMessage) : this() {
        arguments = Bundle().apply { putParcelable("inAppMessage", inAppMessage) }
    }

    // Kept in the arguments, so the fragment manager can re-create the dialog with its message.
    val inAppMessage: InAppMessage
        get() = requireArguments().getParcelable("inAppMessage")!!

    companion object {
        private val TAG = InAppMessageDialogFragment::class.java.simpleName
        fun getTag(): String = TAG
    }

    override fun getTheme(): Int = Themes.dialog

    lateinit var inAppMessageUiManager: InAppMessageUiManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view detaches from the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {

                OttTheme {

                    // Both handlers differ only in which call-to-action they resolve; a null
                    // callToActions, a null slot or a null action from the manager goes straight
                    // to dismiss.
                    InAppMessageFullscreenDialogTv(
                        inAppMessage = inAppMessage,
                        onPrimaryButtonClicked = {
                            inAppMessage.callToActions?.let { ctas ->
                                ctas.primary?.let { inAppMessageUiManager.actionFor(it) }?.invoke()
                            }

                            dismiss()
                        },
                        onSecondaryButtonClicked = {
                            inAppMessage.callToActions?.let { ctas ->
                                ctas.secondary?.let { inAppMessageUiManager.actionFor(it) }?.invoke()
                            }
                            dismiss()
                        }
                    )

                    // This runs inside the composable content, so it is called on first
                    // composition and again whenever this block recomposes, not only when a button
                    // is pressed.
                    inAppMessageUiManager.dismissMessage(inAppMessage)
                }
            }
        }
    }
}
