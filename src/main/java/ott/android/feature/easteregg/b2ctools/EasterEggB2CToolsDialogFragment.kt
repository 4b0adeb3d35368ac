/*
 * A dialog fragment for the B2C account tools. It closes when the view model's loginState becomes
 * true and gives the first focus to a button chosen by whether the user is logged in. The callback
 * is added in onViewCreated and removed in onDestroy. The focus choice runs in a coroutine on the
 * view model because the login check is a suspend call.
 */
package ott.android.feature.easteregg.b2ctools

import android.os.Bundle
import android.view.View
import app.authentication.IsLoggedIn
import b2c.B2CToolsBaseDialogFragment
import feature.easteregg.b2ctools.EasterEggB2CToolsViewModel
import easteregg.databinding.EasterEggButtonsBaseBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import observables.createPropertyChangedCallback
import ott.android.feature.easteregg.EasterEggLayouts
import shared.BindingIds

internal open class EasterEggB2CToolsDialogFragment : B2CToolsBaseDialogFragment<EasterEggB2CToolsViewModel>() {
    /**
     * Injected by Hilt before onViewCreated runs, so it is ready when the focus coroutine reads
     * it.
     */
    @Inject lateinit var isUserLogged: IsLoggedIn

    override val viewModelVariableId: Int
        get() = BindingIds.viewModel
    override val layoutId: Int
        get() = EasterEggLayouts.b2cToolsDialog

    /**
     * Kept in a field so onDestroy can remove this exact instance.
     */
    private val dismissCallback = createPropertyChangedCallback {
        dismissIfDismissed(viewModel.loginState.get())
    }

    override fun onDestroy() {
        viewModel.loginState.removeOnPropertyChangedCallback(dismissCallback)
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*
        * It observes the LoginState property to close/dismiss the Fragment/Dialog.
        */
        viewModel.loginState.addOnPropertyChangedCallback(dismissCallback)
        // The cast requires the layout behind layoutId to produce an EasterEggButtonsBaseBinding,
        // otherwise it throws ClassCastException.
        val buttonsBaseBinding = binding as EasterEggButtonsBaseBinding
        /*
        * Gives the initial focus to a button that depends on whether the user is logged in.
        */
        viewModel.launch {
            // Logged-in users start on the fourth button and logged-out users start on the first.
            if (isUserLogged.isLoggedIn()) {
                buttonsBaseBinding.fourthButton.requestFocus()
            } else {
                buttonsBaseBinding.firstButton.requestFocus()
            }
        }
    }

    private fun dismissIfDismissed(isDialogDismissed: Boolean?) {
        if (isDialogDismissed == true) {
            dismiss()
        }
    }
}
