/*
 * Shows the same subscription view model through a different binding and also turns its
 * subscriptionEvents into error dialogs. The binding exists from onCreateView to onDestroyView.
 * onViewCreated then starts collection tied to the view lifecycle owner, so event handling ends
 * with the view.
 */
package app.subscription

import base.BaseViewModelFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.SubscriptionBinding
import app.ui.util.collectLatestWhileStarted
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv

class TryPremiumMyAccountWithIAPFragmentTv : BaseViewModelFragment() {
    private var binding: SubscriptionBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; calling it outside that span throws.
     */
    private fun getBinding(): SubscriptionBinding = binding!!

    private val viewModelDelegate = viewModels<SubscriptionViewModelTv>()
    override val viewModel: SubscriptionViewModelTv
        get() = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = SubscriptionBinding.inflate(layoutInflater, container, false)
        getBinding().apply {
            setViewModel(viewModelDelegate.value)
            lifecycleOwner = viewLifecycleOwner
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectLatestWhileStarted(
            viewModelDelegate.value.subscriptionEvents,
            viewLifecycleOwner
        ) {
            // Each collected event goes to ErrorDialogs with the hosting activity and context;
            // both require calls throw if the fragment is detached.
            ErrorDialogs.showError(it, requireActivity(), requireContext())
        }
    }
}
