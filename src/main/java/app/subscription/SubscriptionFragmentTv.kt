/*
 * Hosts a data-bound TV subscription screen. onCreateView inflates the binding and gives it the
 * fragment-scoped SubscriptionViewModelTv and the view lifecycle owner, so the bindings follow the
 * view's lifecycle. onDestroyView unbinds and clears the reference, and getBinding throws outside
 * that window.
 */
package app.subscription

import base.BaseViewModelFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.SubscriptionTvBinding8
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv

class SubscriptionFragmentTv : BaseViewModelFragment() {
    private var binding: SubscriptionTvBinding8? = null
    private fun getBinding() = binding!!

    private val viewModelDelegate = viewModels<SubscriptionViewModelTv>()
    override val viewModel: SubscriptionViewModelTv
        get() = viewModelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SubscriptionTvBinding8.inflate(layoutInflater, container, false)
        getBinding().apply {
            viewModel = viewModelDelegate.value
            lifecycleOwner = viewLifecycleOwner
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getBinding().unbind()
        // Dropping the reference lets the view hierarchy be collected while the fragment itself
        // lives on.
        binding = null
    }
}
