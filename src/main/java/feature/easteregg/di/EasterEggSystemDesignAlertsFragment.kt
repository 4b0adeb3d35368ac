/*
 * Fragment for the system design alerts screen. It inflates the data-binding layout, binds this
 * fragment's view model to it and returns the root view.
 */
package feature.easteregg.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import easteregg.databinding.EasterEggSystemDesignAlertsBinding
import ott.android.feature.easteregg.systemdesign.alerts.EasterEggSystemDesignAlertsViewModel

class EasterEggSystemDesignAlertsFragment : HiltEasterEggFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    val viewModel: EasterEggSystemDesignAlertsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return EasterEggSystemDesignAlertsBinding.inflate(layoutInflater, container, false).apply {
            setViewModel(this@EasterEggSystemDesignAlertsFragment.viewModel)
            // Ties observable bindings to the view's lifecycle, so updates stop once the view is
            // destroyed, even while the fragment lives.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
