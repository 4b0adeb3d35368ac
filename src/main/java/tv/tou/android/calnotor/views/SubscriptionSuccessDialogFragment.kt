/*
 * Shows the subscription success screen as an untitled, full-screen dialog bound to its view
 * model, and leaves it when the view model signals close or the user cancels. When the view is
 * created it starts collecting the close flow and two message flows, all tied to the view
 * lifecycle. Only on a first creation, not after state restore, does it fire the injected
 * callback's onCancel. Both exit paths share one routine that either pops the success destination
 * or navigates up.
 */
package tv.tou.android.calnotor.views

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.callbacks.ResultCallback
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SubscriptionSuccessBinding
import app.ui.util.collectLatestWhileStarted
import javax.inject.Inject
import messages.DisplayMessageService
import navigation.R
import theme.R as ThemeR
import tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel

@AndroidEntryPoint
class SubscriptionSuccessDialogFragment : HiltSubscriptionSuccessDialogFragment() {
    private val viewModel: SubscriptionSuccessViewModel by viewModels()

    private var binding: SubscriptionSuccessBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val _binding: SubscriptionSuccessBinding
        get() = binding!!

    @Inject
    lateinit var analyticsSubscriptionEventSender: ResultCallback

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    override fun onCancel(dialog: DialogInterface) {
        navigateBackFromSuccess()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, ThemeR.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SubscriptionSuccessBinding.inflate(inflater, container, false).also { viewBinding ->
            viewBinding.viewModel = viewModel
            // Lets data binding observe the view model's observable values only while the
            // fragment's view exists.
            viewBinding.lifecycleOwner = viewLifecycleOwner
        }

        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbind goes through the accessor before the field is cleared; reversing these two lines
        // would make _binding throw.
        _binding.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectCloseEvents()
        collectMessages()

        // savedInstanceState is null only on a first creation, so recreation such as a rotation
        // does not resend the event.
        if (savedInstanceState == null) {
            sendAnalyticsEvent()
        }
    }

    private fun collectCloseEvents() {
        viewModel.closeScreen.collectLatestWhileStarted(viewLifecycleOwner) {
            navigateBackFromSuccess()
        }
    }

    private fun collectMessages() {
        viewModel.displaySnackbar.collectLatestWhileStarted(viewLifecycleOwner) { message ->
            displayMessageService.showMessage(message, duration = -1)
        }

        viewModel.showSnackbarSuccess.collectLatestWhileStarted(viewLifecycleOwner) { message ->
            displayMessageService.showMessage(message, duration = -1)
        }
    }

    // Pops the success destination when it is the current one, otherwise navigates up.
    private fun navigateBackFromSuccess() {
        val navController = findNavController()
        val currentDestinationId = navController.currentBackStackEntry?.destination?.id

        // A null back-stack entry or any other destination id falls through to navigateUp.
        if (currentDestinationId == R.id.account_subscription_success_fragment) {
            // Passing true makes the pop inclusive, so the success destination itself is removed
            // too.
            navController.popBackStack(
                R.id.account_subscription_success_fragment,
                true,
            )
        } else {
            navController.navigateUp()
        }
    }

    private fun sendAnalyticsEvent() {
        // Reports through the injected callback's onCancel; reached only from onViewCreated on a
        // first creation.
        analyticsSubscriptionEventSender.onCancel()
    }
}
