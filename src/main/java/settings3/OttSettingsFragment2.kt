/*
 * Settings fragment that inflates a data-bound panel and gives it the fragment-scoped view model
 * and the view's lifecycle owner. The binding exists only between onCreateView and onDestroyView.
 */
package settings3

import base.BaseViewModelFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.SettingsPanelBinding
import tv.tou.android.settings.viewmodels.OttSettingsViewModel

class OttSettingsFragment2 : BaseViewModelFragment() {

    private var binding: SettingsPanelBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding: SettingsPanelBinding
        get() = binding!!

    private val viewModelLazy: Lazy<OttSettingsViewModel> = viewModels()

    override val viewModel: OttSettingsViewModel
        get() = viewModelLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SettingsPanelBinding.inflate(inflater, container, false)
        with(requireBinding) {
            this.viewModel = this@OttSettingsFragment2.viewModel
            // Uses the view lifecycle, so bound observers stop when the view is destroyed, even if
            // the fragment survives.
            lifecycleOwner = viewLifecycleOwner
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding must come before clearing the field, because requireBinding throws once
        // binding is null.
        requireBinding.unbind()
        binding = null
    }
}
