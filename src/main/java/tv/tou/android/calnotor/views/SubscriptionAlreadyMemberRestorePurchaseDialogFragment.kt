/*
 * Shows the already-have-subscription page inside a themed dialog. A button press sends
 * RestoreClicked to a view model shared with the host activity and then closes the dialog.
 */
package tv.tou.android.calnotor.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import iap.restore.SubscriptionAlreadyPurchasedRestorePurchaseViewModel
import styles.Styles

class SubscriptionAlreadyMemberRestorePurchaseDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so the instance outlives this dialog and is shared with other
     * fragments of the same activity.
     */
    val viewModel: SubscriptionAlreadyPurchasedRestorePurchaseViewModel by activityViewModels()

    override fun getTheme(): Int {
        return Styles.dialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the content is
            // torn down with the dialog's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AlreadyHaveSubscriptionPage(
                    onPrimaryClick = {
                        viewModel.onUiAction(SubscriptionAlreadyPurchasedRestorePurchaseViewModel.UiAction.RestoreClicked)
                        dismiss()
                    }
                )
            }
        }
    }

    companion object
}
