package search3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tv.tou.android.shared.search.viewmodels.OttSearchViewModel

/**
 * Base of the TV search page: the page makes its view from the inflater and container, and hides
 * the keyboard on demand. The main page hosts it as one of its rows, so it gives that page its
 * main fragment adapter. As Hilt's base of an entry point does, it fills SearchFragmentTV's fields
 * from the fragment component when it attaches and gives it Hilt's view model factory.
 */
abstract class BaseSearchFragment : Fragment(), GeneratedComponentManagerHolder,
    BrowseSupportFragment.MainFragmentAdapterProvider {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private val pageAdapter by lazy { BrowseSupportFragment.MainFragmentAdapter(this) }
    private var injected = false

    abstract val viewModel: OttSearchViewModel

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun getMainFragmentAdapter(): BrowseSupportFragment.MainFragmentAdapter<*> = pageAdapter

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as SearchFragmentTVInjector).injectSearchFragmentTV(this as SearchFragmentTV)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    protected fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
