/*
 * Shows a subscription success confirmation screen on TV and binds its data-bound layout to the
 * view model. The fragment leaves the screen by popping back to the start of the navigation graph,
 * either on the back key or when the view model emits on closeScreen. Fields are filled in
 * onAttach before any view exists, and the binding is held only from onCreateView to
 * onDestroyView. The analytics call runs once on first creation and not again after state is
 * restored.
 */
package tv.tou.android.authentication.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import base.BaseViewModelFragment
import account.view.NavBackStackHelper
import account.view.SubscriptionSuccessConfirmationFragmentTvInjector
import android.content.Context
import app.callbacks.ResultCallback
import app.databinding2.SubscriptionSuccessBinding3
import app.ui.util.collectLatestWhileStarted
import messages.DisplayMessageService
import tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel

class SubscriptionSuccessConfirmationFragmentTv : BaseViewModelFragment() {

    /**
     * Filled by injectFragment in onAttach, so reading either field before the fragment is
     * attached throws UninitializedPropertyAccessException.
     */
    lateinit var appNavigator: DisplayMessageService

    lateinit var analyticsSubscriptionEventSender: ResultCallback

    private var _binding: SubscriptionSuccessBinding3? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; using it
     * outside that window throws NullPointerException.
     */
    private val binding get() = _binding!!

    override val viewModel: SubscriptionSuccessViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment component fills the fields.
        (generatedComponent() as SubscriptionSuccessConfirmationFragmentTvInjector).injectFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = SubscriptionSuccessBinding3.inflate(layoutInflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives the button initial focus so the remote's select key acts on it without moving
        // focus first.
        binding.button.requestFocus()

        // The callback is tied to this fragment's lifecycle, so it intercepts back only while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding before the reference is cleared stops the layout from observing the view model
        // after the view is gone.
        binding.unbind()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectCloseEvents()

        // The bundle is null only on first creation, so recreation after a configuration change or
        // process restore does not send the event again.
        if (savedInstanceState == null) {
            sendSubscriptionSuccessEvent()
        }
    }

    private fun collectCloseEvents() {
        viewModel.closeScreen.collectLatestWhileStarted(viewLifecycleOwner) {
            navigateBack()
        }
    }

    private fun navigateBack() {
        val navController = findNavController()
        // The with block brings NavBackStackHelper's popToStartDestination into scope as an
        // extension on NavController.
        with(NavBackStackHelper) { navController.popToStartDestination(true) }
    }

    private fun sendSubscriptionSuccessEvent() {
        analyticsSubscriptionEventSender.onCancel()
    }
}
