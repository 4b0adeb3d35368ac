package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ott.android.component.shared.viewmodels.OttBaseViewModel
import signin.SignInFragmentController
import tv.tou.android.R

/**
 * Fragment base for the screens that bind one view model: subclasses declare
 * `override val viewModel` and build their view in the two-argument onCreateView. As Hilt's base of
 * a fragment entry point does, it holds the fragment component (subclasses cast it to their
 * injector) and gives the screen Hilt's view model factory. As ui.fragment.BaseFragment does, it
 * hands the page's sign-in controller to the page's view model, which opens the login and
 * registration dialogs through it.
 */
abstract class BaseViewModelFragment : Fragment(), GeneratedComponentManagerHolder {

    abstract val viewModel: ViewModel

    /** The page's sign-in controller, which the fragment component fills when the page attaches. */
    lateinit var pageSignInController: SignInFragmentController

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (generatedComponent() as BaseViewModelFragmentInjector).injectBaseViewModelFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachSignInFragment()
    }

    private fun attachSignInFragment() {
        // No inflater or container: on a phone the controller opens the login and registration dialogs
        // by navigation, and with a view of its own a view model's onResume would reopen the login.
        pageSignInController.initView(supportFragmentManager = parentFragmentManager)
        (viewModel as? OttBaseViewModel)?.navigator = pageSignInController
    }

    /** Loads the screen's content again. */
    open fun refresh() {}

    /** Back handling of the screen; subclasses extend it and then pass the press on to the activity. */
    protected open fun onBackPressed() {}

    /** The screen's list, while its view exists. */
    open fun getRecyclerView(): RecyclerView? = null

    /** Loads the screen's content. */
    open fun onLoad() {}

    /** New content is shown: the pull indicator around the list stops. */
    protected open fun onContentUpdated() {
        (getRecyclerView()?.parent as? SwipeRefreshLayout)?.isRefreshing = false
    }

    /** Shows or hides the screen's loading indicator, the view with id loadingView, where the screen has one. */
    open fun setLoading(isLoading: Boolean) {
        view?.findViewById<View>(R.id.loadingView)?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /** Lays the screen's list out in [columns] columns, where the list is a grid. */
    open fun setGridColumns(columns: Int) {
        (getRecyclerView()?.layoutManager as? GridLayoutManager)?.spanCount = columns
    }

    /** Applies the style that the theme attribute names to the activity's theme, if the theme sets one. */
    protected fun applyAttr(attr: Int) {
        val value = android.util.TypedValue()
        if (requireActivity().theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
            requireActivity().theme.applyStyle(value.resourceId, true)
        }
    }
}
