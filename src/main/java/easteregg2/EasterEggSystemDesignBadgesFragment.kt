/*
 * A fragment that inflates a data-bound badges layout, passes it the view model and the view
 * lifecycle owner, and unbinds and drops the binding when its view is destroyed.
 */
package easteregg2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.carousel.ui.BaseFragment
import easteregg.databinding.AbstractBadgesBinding
import ott.android.feature.easteregg.systemdesign.badges.EasterEggSystemDesignBadgesViewModel

class EasterEggSystemDesignBadgesFragment : BaseFragment() {

  val viewModel: EasterEggSystemDesignBadgesViewModel by viewModels()
  private var _binding: AbstractBadgesBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that span throws
   * NullPointerException.
   */
  private val binding: AbstractBadgesBinding get() = _binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    _binding = AbstractBadgesBinding.inflate(layoutInflater, container, false)
    binding.model = viewModel
    // Bound LiveData then follows the view's lifecycle rather than the fragment's, which can
    // outlive its view.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding.unbind()
    // Clearing the field releases the view hierarchy while the fragment instance itself may live
    // on.
    _binding = null
  }
}
