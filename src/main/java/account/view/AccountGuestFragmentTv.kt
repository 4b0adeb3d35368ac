/*
 * Shows the TV guest account screen by inflating a data-bound layout and wiring in the view model,
 * a Fire TV flag and the view lifecycle owner. The binding exists only from onCreateView until
 * onDestroyView, which unbinds it and drops the reference.
 */
package account.view

import base.BaseViewModelFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.AccountGuestBinding
import device.DeviceInfo
import tv.tou.android.authentication.viewmodels.AccountGuestViewModelTv

class AccountGuestFragmentTv : BaseViewModelFragment() {

    private var binding: AccountGuestBinding? = null

    /**
     * Throws if called before onCreateView or after onDestroyView, since binding is non-null only
     * between those calls.
     */
    private fun getBinding() = binding!!

    override val viewModel by viewModels<AccountGuestViewModelTv>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = AccountGuestBinding.inflate(inflater, container, false).apply {
            viewModel = this@AccountGuestFragmentTv.viewModel
            guest = context?.let { DeviceInfo.isFireTv(it) }
            lifecycleOwner = viewLifecycleOwner
        }

        return getBinding().root

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding must happen before the field is cleared, because getBinding throws once
        // binding is null.
        getBinding().unbind()

        binding = null
    }
}
