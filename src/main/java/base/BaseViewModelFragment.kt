package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.util.Log
import androidx.lifecycle.ViewModel
import app.navigation5.NavigationService
import javax.inject.Inject
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType

/**
 * Fragment base for the screens that bind one view model: subclasses declare
 * `override val viewModel` and build their view in the two-argument onCreateView.
 */
abstract class BaseViewModelFragment : Fragment() {

    abstract val viewModel: ViewModel

    /** Page navigation; only the screens that take part in it are given it (DeepLinkNotFoundFragment). */
    @Inject
    lateinit var navigationService: NavigationService

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigation models reach handleNavigation while the view is shown.
        if (::navigationService.isInitialized) navigationService.getModel().observe(viewLifecycleOwner, ::handleNavigation)
    }

    /** A navigation model posted while the view is shown; screens resolve the page types they know. */
    protected open fun handleNavigation(navigationModel: NavigationModel) {}

    /** A page type the screen does not resolve is logged and dropped. */
    protected fun handleNavigationPageType(navigationPageType: NavigationPageType) {
        Log.w(javaClass.simpleName, "Navigation request '${navigationPageType.name}' not resolved")
    }

    /** Back handling of the screen; subclasses extend it and then pass the press on to the activity. */
    protected open fun onBackPressed() {}
}
