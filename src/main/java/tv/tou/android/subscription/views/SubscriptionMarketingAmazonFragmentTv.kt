/*
 * Shows a TV subscription screen by inflating a data-bound layout wired to
 * SubscriptionViewModelTv. The binding is held only between onCreateView and onDestroyView. Once
 * the view exists, initial focus goes to the card's action button.
 */
package tv.tou.android.subscription.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseViewModelFragment
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.SubscriptionTvBinding6
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv

@AndroidEntryPoint
class SubscriptionMarketingAmazonFragmentTv : BaseViewModelFragment() {

    private var _binding: SubscriptionTvBinding6? = null
    private val binding get() = _binding!!

    override val viewModel: SubscriptionViewModelTv by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = SubscriptionTvBinding6.inflate(layoutInflater, container, false).also {
            it.setViewModel(viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        // Clearing the reference lets the view hierarchy be released. Any later access through the
        // binding getter would throw, because that getter asserts non-null.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cardView.actionButton.requestFocus()
    }
}
