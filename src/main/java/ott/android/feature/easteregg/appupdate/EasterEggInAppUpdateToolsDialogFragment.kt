/*
 * A dialog fragment for the in-app update tools that closes itself when the view model's
 * visibility flag becomes true. It registers the callback once the view exists and removes it in
 * onDestroy before the view model is torn down, so no callback is left on the view model after the
 * fragment is gone.
 */
package ott.android.feature.easteregg.appupdate

import android.os.Bundle
import android.view.View
import app.easteregg.viewmodel.EasterEggHiltFragment
import app.easteregg.viewmodel.EasterEggViewModel2
import observables.createPropertyChangedCallback
import ott.android.feature.easteregg.BR
import ott.android.feature.easteregg.EasterEggLayouts

/**
 * Displays a Dialog with InAppUpdate menu.
 */
internal class EasterEggInAppUpdateToolsDialogFragment :
    EasterEggHiltFragment<EasterEggViewModel2>() {

    override val viewModelVariableId: Int
        get() = BR.viewModel
    override val layoutId: Int
        get() = EasterEggLayouts.inAppUpdateToolsDialog

    /**
     * Kept in a field so the same instance can be removed in onDestroy.
     */
    private val dismissCallback = createPropertyChangedCallback {
        dismissIfDismissed(viewModel.visibility.get())
    }

    override fun onDestroy() {
        // Removed before viewModel.onDestroy so the callback can no longer call dismiss on a
        // fragment that is being destroyed.
        viewModel.visibility.removeOnPropertyChangedCallback(dismissCallback)
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
        * It observes the Visibility property to close/dismiss the Fragment/Dialog.
        */
        viewModel.visibility.addOnPropertyChangedCallback(dismissCallback)
    }

    /**
     * A null or false value leaves the dialog open; only true dismisses it.
     */
    private fun dismissIfDismissed(isDialogDismissed: Boolean?) {
        if (isDialogDismissed == true) {
            dismiss()
        }
    }
}
