package account

import account.view.SignUpFragmentTvInjector
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import base.BaseViewModelFragment
import tv.tou.android.authentication.views.SignUpFragmentTv

/**
 * Base of the TV sign-up screen. As Hilt's base of an entry point does, it fills SignUpFragmentTv's
 * fields from the fragment component when it attaches; the screen builds its view in onInflateView.
 */
abstract class HeaderInclude<VM : ViewModel> : BaseViewModelFragment() {

    private var injected = false

    abstract override val viewModel: VM

    abstract fun onInflateView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? =
        onInflateView(inflater, container)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as SignUpFragmentTvInjector).injectFragment(this as SignUpFragmentTv)
        }
    }
}
