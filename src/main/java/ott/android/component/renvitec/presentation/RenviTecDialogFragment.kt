/*
 * Shows a Compose screen driven by the view model's state, and on view creation also opens a
 * separate sign-in UI through the injected controller. Once the view exists, it marks the screen
 * as seen and starts two collectors tied to the view lifecycle: one for sign-in events and one for
 * view model effects. Either collector may call dismiss(), and dismissal passes through onDismiss,
 * which resets the Airship channel listener.
 */
package ott.android.component.renvitec.presentation

import app.airship.AirshipChannelListener
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import device.DeviceInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.UriNavigationUseCase
import signin.SignInFragmentController
import signin.SignInFragmentController.SignInFragmentEvent

@AndroidEntryPoint
class RenviTecDialogFragment : HiltRenviTecDialogFragment() {

    @Inject
    lateinit var signInFragmentManager: SignInFragmentController

    @Inject
    lateinit var uriNavigationUseCase: UriNavigationUseCase

    @Inject
    lateinit var urbanAirshipService: AirshipChannelListener

    val viewModel: RenviTecViewModel by viewModels()

    @StyleRes
    override fun getTheme(): Int {
        return R.style.Dialog_RenviTec
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The sign-in UI is shown each time the view is created, before the Compose view is
        // returned, and it is attached to the parent fragment manager rather than this fragment's
        // child manager.
        signInFragmentManager.initView(parentFragmentManager, layoutInflater = layoutInflater, container = container).show()

        val context = requireContext()
        return ComposeView(context).apply {
            // The composition is disposed together with the fragment's view, not with the fragment
            // itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Each new uiState emission recomposes RenviTec, and user actions flow back only
                // through processUiAction.
                val uiState by viewModel.uiState.collectAsState()

                RenviTec(
                    uiState = uiState,
                    onAction = viewModel::processUiAction
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view marks the screen as seen again.
        viewModel.markRenviTecSeen()
        collectSignInDialogEvents()
        collectUiEffects()
    }

    private fun collectSignInDialogEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so events emitted while stopped are not handled here unless the flow
            // replays them.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                signInFragmentManager.events.collect { event ->
                    if (shouldDismiss(event)) {
                        dismiss()
                    }
                }
            }
        }
    }

    private fun collectUiEffects() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest would cancel an unfinished handler, but handleUiEffect does not
                // suspend, so each effect is fully handled.
                viewModel.uiEffects.collectLatest {
                    handleUiEffect(it)
                }
            }
        }
    }

    private fun handleUiEffect(uiEffect: RenviTecEvent) {
        when (uiEffect) {
            // Closed does not dismiss this dialog and only hands off to completeSignIn.
            RenviTecEvent.Closed -> {
                completeSignIn()
            }

            RenviTecEvent.Clicked, RenviTecEvent.Shown -> {
                dismiss()
            }

            RenviTecEvent.Failed -> {
                // Only the sign-in UI is closed; the wall itself stays open.
                signInFragmentManager.dismiss()
            }
        }
    }

    private fun completeSignIn() {
        // The Gem app navigates by URI; any other app reports success to the sign-in controller.
        if (DeviceInfo.isGemApp) {
            uriNavigationUseCase.navigateOnSignIn()
        } else {
            signInFragmentManager.onLoginSuccess()
        }
    }

    // The device flag or a successful sign-in leads to a dismissal; other sign-in events keep the wall open.
    private fun shouldDismiss(event: SignInFragmentEvent): Boolean {
        // This is checked before the event type, so on unsupported devices any event, even a
        // cancellation, dismisses the dialog.
        if (DeviceInfo.isUnsupported) {
            return true
        }

        return when (event) {
            is SignInFragmentEvent.SignInSucceededEvent -> true
            is SignInFragmentEvent.SignInCancelledEvent -> false
            is SignInFragmentEvent.SignInFailedEvent -> false
        }
    }

    private fun notifyDismissed() {
        // This is reached only from onDismiss, after the superclass has handled the dismissal.
        urbanAirshipService.onAirshipReset()
    }
}
