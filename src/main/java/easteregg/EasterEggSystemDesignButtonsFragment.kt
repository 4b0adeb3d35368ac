/*
 * Shows the design system buttons screen by inflating a data-bound layout, giving it a view model
 * scoped to this fragment, and returning the binding's root as the view.
 */
package easteregg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.carousel.ui.BaseFragment
import easteregg.databinding.AbstractButtonsBinding
import ott.android.feature.easteregg.systemdesign.buttons.EasterEggSystemDesignButtonsViewModel

/**
 * Easter egg screen showing the design system buttons.
 */
class EasterEggSystemDesignButtonsFragment : BaseFragment() {

    private val viewModel by viewModels<EasterEggSystemDesignButtonsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AbstractButtonsBinding.inflate(layoutInflater, container, false).apply {
            setModel(viewModel)
            // Ties binding updates to the view lifecycle, so observed data stops reaching the
            // layout once the view is destroyed.
            setLifecycleOwner(viewLifecycleOwner)
        }.root
    }
}
