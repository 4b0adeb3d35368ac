/*
 * Shows the settings screen by binding OttSettingsViewModel to SettingsBinding, with
 * viewLifecycleOwner as the binding's lifecycle owner, and drops the binding when the view is
 * destroyed.
 */
package settings.ui

import base.BaseViewModelFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.SettingsBinding
import tv.tou.android.settings.viewmodels.OttSettingsViewModel

class SettingsFragment : BaseViewModelFragment() {
    private var _binding: SettingsBinding? = null
    /**
     * Throws if read after onDestroyView and before the next onCreateView.
     */
    private val binding get() = _binding!!

    override val viewModel: OttSettingsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = SettingsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.unbind()
        _binding = null
    }
}
