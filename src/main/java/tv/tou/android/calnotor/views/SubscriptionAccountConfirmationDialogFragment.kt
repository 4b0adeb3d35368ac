/*
 * Shows an alert-style dialog whose message is a fixed text followed by the view model's email,
 * then hands the outcome back to whoever opened it. When the view model's action flow emits, the
 * signal is posted as a fragment result under the request key from the navigation arguments, and
 * the dialog closes. Messages and errors from the view model go to the display service. A
 * change-email result heard since onCreate is passed to the view model. The binding exists only
 * between onCreateView and onDestroyView, and collection starts in onViewCreated.
 */
package tv.tou.android.calnotor.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.DialogFragment.STYLE_NO_TITLE
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.resources3.StringIds
import app.databinding2.SubscriptionAccountConfirmationBinding3
import ui.extensions.createTypefaceSpan
import javax.inject.Inject
import app.models.Status
import ott.android.component.shared.viewmodels.PlaceholderViewModel
import resources.AttrIds
import resources.DrawableIds
import resources.FontIds
import messages.DisplayMessageService
import styles.StyleIds
import tv.tou.android.calnotor.viewmodels.SubscriptionAccountConfirmationViewModel
import app.ui.util.collectLatestWhileStarted

class SubscriptionAccountConfirmationDialogFragment :
    HiltSubscriptionAccountConfirmationDialogFragment() {

    private val viewModel: SubscriptionAccountConfirmationViewModel by viewModels()
    private val navArgs: SubscriptionAccountConfirmationDialogFragmentArgs by navArgs()

    @Inject
    lateinit var displayMessageService: DisplayMessageService

    @Inject
    lateinit var auxiliaryAlertViewModel: PlaceholderViewModel

    private var binding: SubscriptionAccountConfirmationBinding3? = null
    /**
     * Throws if read while binding is null, so it must only be used between onCreateView and
     * onDestroyView.
     */
    private val getBinding: SubscriptionAccountConfirmationBinding3
        get() = binding!!

    private fun collectMessages() {
        // Both collectors are tied to viewLifecycleOwner, so this must run only once the view
        // exists, and collection ends with the view.
        collectLatestWhileStarted(viewModel.messageFlow, viewLifecycleOwner) {
            displayMessageService.showMessage(it, duration = -1)
        }
        collectLatestWhileStarted(viewModel.errorFlow, viewLifecycleOwner) {
            displayMessageService.showError(it, duration = -1)
        }
    }

    private fun collectResults() {
        // The key is read once, so every signal goes to the caller that supplied it when
        // navigating here.
        val requestKey = navArgs.requestKey
        collectLatestWhileStarted(viewModel.actionFlow, viewLifecycleOwner) { signal ->
            setFragmentResult(requestKey, bundleOf("SubscriptionAccountConfirmationResult" to signal))
            // The result is set before popping, so the dialog closes only after the caller has its
            // answer.
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.dialogTheme)
        // Registered in onCreate rather than with the view, so it stays in place when the view is
        // recreated; a bundle without a status is ignored.
        setFragmentResultListener("SubscriptionAccountConfirmationChangeEmailAddressRequest") { _, bundle ->
            val status = bundle.getParcelable<Status>(
                "SubscriptionAccountChangeEmailAddress"
            ) ?: return@setFragmentResultListener

            viewModel.onChangeEmailAddressResult(status)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here, since it is returned to the dialog to host.
        binding = SubscriptionAccountConfirmationBinding3.inflate(inflater, container, false).also {
            it.accountViewModel = viewModel
            // The email address is shown in the emphasis font when that font is available.
            val message = buildSpannedString {
                append(getString(StringIds.accountConfirmationMessage))
                val font = ResourcesCompat.getFont(requireContext(), FontIds.emphasisFont)
                if (font == null) {
                    append(viewModel.email)
                } else {
                    inSpans(font.createTypefaceSpan()) {
                        append(viewModel.email)
                    }
                }
            }
            // The alert content is set before the alert view model is handed to the binding two
            // steps below.
            with(auxiliaryAlertViewModel) {
                setContent(
                    DrawableIds.alertIcon,
                    getString(StringIds.accountConfirmationTitle),
                    message,
                    barColor = AttrIds.alertColor,
                    titleColor = AttrIds.alertColor,
                )
            }
            it.sharedViewModel = auxiliaryAlertViewModel
            // Needed so the layout's bound values observe the view lifecycle and update.
            it.lifecycleOwner = viewLifecycleOwner
            // Closing this way pops without setting any fragment result.
            it.clickListener = View.OnClickListener {
                findNavController().popBackStack()
            }
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinds before clearing the reference, since getBinding would throw once binding is
        // null.
        getBinding.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so viewLifecycleOwner is available to both collectors.
        collectResults()
        collectMessages()
    }
}
