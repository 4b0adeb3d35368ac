package app.myviews.ui

import analytics4.AnalyticsTracker
import android.content.Context
import base.BaseViewModelFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the TV My Views page. As Hilt's base of an entry point does, it fills OttMyViewsFragment's
 * fields from the fragment component when it attaches; its screen tracker reports the page view.
 */
abstract class MyViewsBaseFragment : BaseViewModelFragment(), GeneratedComponentManagerHolder {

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
            (generatedComponent() as MyViewsInjector).injectOttMyViewsFragment(this as OttMyViewsFragment)
        }
    }

    protected val screenTracker = ScreenTracker()

    inner class ScreenTracker {
        /** The My Views page (the account's watch list) was shown. */
        fun trackScreenView() = pageTracking.fireLoadedWatchlist()
    }
}
