/*
 * Settings screen that inflates the settings menu binding, attaches OttSettingsViewModel and the
 * view lifecycle owner so bound views follow the view's lifetime, and releases the binding when
 * the view is destroyed.
 */
package settings.ui2

import base.BaseViewModelFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding2.SettingsMenuBinding
import tv.tou.android.settings.viewmodels.OttSettingsViewModel

class SettingsFragment : BaseViewModelFragment() {
  private var _binding: SettingsMenuBinding? = null
  /**
   * Throws outside the span from onCreateView to onDestroyView, because _binding is null there.
   */
  private val binding get() = _binding!!
  override val viewModel: OttSettingsViewModel by viewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
    _binding = SettingsMenuBinding.inflate(inflater, container, false)
    binding.setViewModel(viewModel)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The binding is unbound before the reference is cleared, because the accessor above would
    // throw once _binding is null.
    binding.unbind()
    _binding = null
  }
}
