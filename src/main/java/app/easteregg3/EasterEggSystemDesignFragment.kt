/*
 * Inflates the system design page header layout and binds it to this fragment's view model.
 * Sponsor URL clicks are forwarded to that view model's openUrl.
 */
package app.easteregg3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.carousel.ui.BaseFragment
import app.sponsor.UrlCallback
import easteregg.databinding.SystemDesignPageHeadersBinding
import ott.android.feature.easteregg.systemdesign.pageheader.EasterEggSystemDesignPageHeaderComponentViewModel

class EasterEggSystemDesignFragment : BaseFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    private val viewModel: EasterEggSystemDesignPageHeaderComponentViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return SystemDesignPageHeadersBinding.inflate(
            layoutInflater,
            container,
            /* attachToRoot = */ false
        ).apply {
            headerViewModel = viewModel
            // The view lifecycle stops binding observation when the view is destroyed, even while
            // the fragment remains.
            lifecycleOwner = viewLifecycleOwner
            sponsorClickListener = object : UrlCallback {
                override fun openUrl(url: String) {
                    viewModel.openUrl(url)
                }
            }
        }.root
    }
}
