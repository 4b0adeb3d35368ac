package favoritesui

import analytics4.AnalyticsTracker
import android.content.Context
import base.BaseViewModelFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the TV My Favourites page. As Hilt's base of an entry point does, it fills
 * MyFavoritesFragmentTv's fields from the fragment component when it attaches; its footer include
 * reports the page view.
 */
abstract class MyFavoritesBaseFragment : BaseViewModelFragment(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    lateinit var pageTracking: AnalyticsTracker

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as FavoritesInjector).injectMyFavoritesFragmentTv(this as MyFavoritesFragmentTv)
        }
    }

    protected val footerInclude = FooterInclude()

    inner class FooterInclude {
        /** The favourites page was shown. */
        fun refresh() = pageTracking.fireLoadedFavorites()
    }
}
