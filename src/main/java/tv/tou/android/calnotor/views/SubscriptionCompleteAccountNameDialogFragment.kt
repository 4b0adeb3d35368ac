/*
 * Shows a full-screen, untitled dialog where text typed in the emailInput field is submitted
 * through the keyboard's done action, which hands off to the view model. The fragment then reacts
 * to three view-model flows, each collected against the view lifecycle: one hides the keyboard,
 * one shows error messages, and one returns a true result under the caller's request key and then
 * pops the dialog. The binding lives only from onCreateView to onDestroyView, so the collectors
 * are started in onViewCreated.
 */
package tv.tou.android.calnotor.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SubscriptionCompleteAccountNameBinding
import input.hideKeyboard
import app.ui.util.collectLatestWhileStarted
import javax.inject.Inject
import messages.DisplayMessageService
import theme.R
import tv.tou.android.calnotor.viewmodels.SubscriptionCompleteAccountNameViewModel

@AndroidEntryPoint
class SubscriptionCompleteAccountNameDialogFragment : HiltSubscriptionCompleteAccountNameDialogFragment() {

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    /**
     * Non-null only from onCreateView until onDestroyView; requireBinding throws if it is read
     * outside that window.
     */
    private var binding: SubscriptionCompleteAccountNameBinding? = null

    private val viewModel: SubscriptionCompleteAccountNameViewModel by viewModels()

    private val navArgs: SubscriptionCompleteAccountNameDialogFragmentArgs by navArgs()

    private fun collectHideKeyboardEvent() {
        viewModel.submitFlow.collectLatestWhileStarted(viewLifecycleOwner) {
            requireView().hideKeyboard()
        }
    }

    private fun collectErrorMessage() {
        viewModel.errorMessageFlow.collectLatestWhileStarted(viewLifecycleOwner) { message ->
            displayMessageService.showMessage(message, duration = -1)
        }
    }

    private fun collectSuccessEvent() {
        // Read once so every emission sends the result to the key the caller passed in the
        // navigation arguments.
        val requestKey = navArgs.requestKey
        viewModel.whyAskFlow.collectLatestWhileStarted(viewLifecycleOwner) {
            // The caller listening on requestKey gets a bundle whose flag is true, and the dialog
            // is then removed from the back stack.
            setFragmentResult(
                requestKey,
                bundleOf("SubscriptionCompleteAccountNameResult" to true),
            )
            findNavController().popBackStack()
        }
    }

    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SubscriptionCompleteAccountNameBinding.inflate(inflater, container, false)

        requireBinding.apply {
            viewModel = this@SubscriptionCompleteAccountNameDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            // Navigating up closes the dialog without setting any fragment result.
            clickListener = View.OnClickListener {
                findNavController().navigateUp()
            }

            // Only IME_ACTION_DONE submits and returns true to consume the action; any other
            // action returns false so the default editor handling still runs.
            emailInput.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        this@SubscriptionCompleteAccountNameDialogFragment.viewModel.onSubmit()
                        true
                    }
                    else -> false
                }
            }
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds while the reference is still set, then clears it so the fragment does not keep
        // the destroyed view hierarchy.
        requireBinding.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here because the collectors use viewLifecycleOwner and requireView, which exist
        // only once the view has been created.
        collectHideKeyboardEvent()
        collectErrorMessage()
        collectSuccessEvent()
    }
}
