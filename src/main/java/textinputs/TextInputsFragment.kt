/*
 * Inflates the text inputs layout through data binding and binds it to a fragment-scoped view
 * model. The binding follows the view lifecycle rather than the fragment's.
 */
package textinputs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import easteregg.databinding.EasterEggTextInputsBinding
import ott.android.feature.easteregg.systemdesign.textinputs.EasterEggSystemDesignTextInputsViewModel

class TextInputsFragment : BaseFragment() {

    private val viewModel by viewModels<EasterEggSystemDesignTextInputsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return EasterEggTextInputsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The this@ qualifier is needed because, inside apply, viewModel names the binding's
            // property.
            viewModel = this@TextInputsFragment.viewModel
        }.root
    }
}
