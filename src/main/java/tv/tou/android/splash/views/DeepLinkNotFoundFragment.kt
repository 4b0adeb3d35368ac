/*
 * Shows the screen for a deep link that could not be resolved, bound to a HomeNavigationViewModel.
 * createView reads viewModel, so bindViewModel must have set it first, or the lateinit access
 * throws. Navigation requests arrive in onNavigationModel.
 */
package tv.tou.android.splash.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding2.ItemBinding
import app.tv.home.HomeNavigationViewModel
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType

/**
 * When deep link is not found
 */
class DeepLinkNotFoundFragment : BaseDeepLinkNotFoundFragment() {

    /**
     * Only bindViewModel sets this here; the protected setter keeps classes outside the hierarchy
     * from replacing it.
     */
    override lateinit var viewModel: HomeNavigationViewModel
        protected set

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        // Setting the lifecycle owner lets the binding observe the view model only while the
        // view's lifecycle is active.
        return ItemBinding.inflate(layoutInflater, container, false).apply {
            item = viewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }


    override fun bindViewModel(viewModel: HomeNavigationViewModel) {
        this.viewModel = viewModel
    }

    override fun onNavigationModel(navigationModel: NavigationModel) {
        // UP leaves this screen through the nav controller, HOME goes through navigationService,
        // and any other type is logged as unresolved.
        when (navigationModel.navigationPageType) {
            NavigationPageType.UP -> findNavController().navigateUp()
            NavigationPageType.HOME -> navigationService.openDeepLink()
            else -> {
                logUnresolvedNavigation(navigationModel.navigationPageType)
            }
        }
    }
}
