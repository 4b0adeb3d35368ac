package app.home.carousel

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.content.base.Card
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tv.fragments.BaseFragmentTv
import tv.tou.android.home.views.HomeFragmentTV
import tv.tou.android.home.views.HomeFragmentTVInjector
import tv.tou.android.home.views.MainPageFragment

/**
 * Base of the TV home rows hosted in the main page: the rows restore their selected card, a card
 * opens its page, and the page can hide the main navigation bar. As Hilt's base of an entry point
 * does, it fills HomeFragmentTV's fields from the fragment component when it attaches and gives it
 * Hilt's view model factory.
 */
abstract class CarouselFragment : BaseFragmentTv(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as HomeFragmentTVInjector).injectHomeFragmentTV(this as HomeFragmentTV)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Row key to the key of its selected card, which the row presenters restore. */
    @Suppress("UNCHECKED_CAST")
    protected val headerParams: HashMap<String?, String?> get() = rowSelections as HashMap<String?, String?>

    /** Loads the page's content again. */
    open fun refresh() {}

    protected fun setNavBarVisible(visible: Boolean) {
        (parentFragment as? MainPageFragment)?.showTitle(visible)
    }

    protected fun onLineupCardSelected(card: Card) = viewModel.navigate(card.navigation)
}
