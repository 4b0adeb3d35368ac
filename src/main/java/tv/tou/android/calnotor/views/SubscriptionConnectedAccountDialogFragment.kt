/*
 * Answers the caller with a Toggle and closes the dialog. Both the view model's account
 * confirmation flow and the e-mail confirmation's result lead into answer, which posts the result
 * under the caller's request key and pops the back stack. The binding exists only between
 * onCreateView and onDestroyView.
 */
package tv.tou.android.calnotor.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding2.SubscriptionDialogBinding
import app.models.Signal
import app.models.Toggle
import app.resources3.AppResourceIds
import app.ui.util.collectLatestWhileStarted
import theme.R
import tv.tou.android.calnotor.viewmodels.SubscriptionConnectedAccountViewModel

/**
 * The phone's connected-account step of a purchase, opened by its request key (argument `requestKey`): it shows the
 * signed-in account and answers the paywall under that key with the view model's result. The e-mail confirmation
 * it asks for answers it in turn: done goes on without a new check, a changed address signs in again.
 */
class SubscriptionConnectedAccountDialogFragment : DialogFragment() {

    /**
     * The view model lives in this fragment's store but is created by the activity's default
     * factory, so the dialog needs no factory of its own.
     */
    val viewModel: SubscriptionConnectedAccountViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    private var binding: SubscriptionDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog)
        // This is registered in onCreate rather than with the view, so a confirmation result that
        // comes back while the view is being rebuilt still reaches it. Stop answers Auto and Pause
        // answers Manual; any other signal, or a missing one, leaves the dialog open.
        setFragmentResultListener("SubscriptionConnectedAccountConfirmationRequest") { _, bundle ->
            when (bundle.getParcelable<Signal>("SubscriptionAccountConfirmationResult")) {
                Signal.Stop -> answer(Toggle.Auto)
                Signal.Pause -> answer(Toggle.Manual)
                else -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<SubscriptionDialogBinding>(
            inflater, AppResourceIds.fragment_subscription_connected_account_dialog, container, false,
        ).apply {
            setAccountViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
            setConfirmClickListener { viewModel.onContinueClicked() }
            setCancelClickListener { findNavController().popBackStack() }
            setDismissClickListener { findNavController().popBackStack() }
        }
        // The flow is collected only while the view is started. Each value answers the caller once
        // and closes the dialog.
        collectLatestWhileStarted(viewModel.accountConfirmationFlow, viewLifecycleOwner) { answer(it) }
        return binding!!.root
    }

    private fun answer(result: Toggle) {
        // The `requestKey` argument must be present, or this throws. Only the listener registered
        // under that same key receives the result.
        setFragmentResult(requireArguments().getString("requestKey")!!, bundleOf("SubscriptionConnectedAccountResult" to result))
        findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view.
        binding!!.unbind()
        binding = null
    }
}
