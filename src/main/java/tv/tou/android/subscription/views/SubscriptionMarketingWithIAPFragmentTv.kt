/*
 * Shows the premium subscription offer on TV. It binds the layout to a view model shared with the
 * host activity, focuses the first button, lets the view model open sign-in, and shows an error
 * dialog for each subscription event.
 */
package tv.tou.android.subscription.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding2.SubscriptionTryPremiumBindingBase
import base.BaseSubscriptionFragment
import app.ui.util.collectLatestWhileStarted
import tv.tou.android.calnotor.views.ErrorDialogs
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv

class SubscriptionMarketingWithIAPFragmentTv : BaseSubscriptionFragment<SubscriptionViewModelTv>() {

    /**
     * Scoped to the activity, so it outlives this fragment's view and is shared with the host
     * activity.
     */
    override val viewModel by activityViewModels<SubscriptionViewModelTv>()
    private var binding: SubscriptionTryPremiumBindingBase? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val _binding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = SubscriptionTryPremiumBindingBase.inflate(layoutInflater, container, false)
        _binding.setViewModel(viewModel)
        // Ties bound observables to the view's lifecycle, so updates stop once the view is
        // destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.subtitleBinding.firstButton.requestFocus()
        // A signed-out subscribe opens the sign-in.
        viewModel.navigator = signInController

        viewModel.subscriptionEvents.collectLatestWhileStarted(viewLifecycleOwner) {
            ErrorDialogs.showError(it, requireActivity(), requireContext())
        }
    }
}
