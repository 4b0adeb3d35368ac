package browsing

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tv.tou.android.browse.BrowseFragmentTV
import tv.tou.android.browse.BrowseFragmentTVInjector
import androidx.leanback.widget.Presenter
import androidx.leanback.app.BackgroundManager as LeanbackBackgroundManager
import tv.fragments.BrowseFragmentTv
import ui.lineup.LineupGridPresenter

/**
 * Base of the TV explore page: a page header row, rows of cards that restore their selected card,
 * and its content fetched again each time the page is shown. As Hilt's base of an entry point does,
 * it fills BrowseFragmentTV's fields from the fragment component when it attaches and gives it Hilt's
 * view model factory.
 */
abstract class BaseBrowseFragment : BrowseFragmentTv(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as BrowseFragmentTVInjector).injectBrowseFragmentTV(this as BrowseFragmentTV)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Presents the page header row: its header alone, without cards. */
    protected fun createPageHeaderPresenter(): Presenter = LineupGridPresenter()

    /** Row key to the key of its selected card, which the card rows restore. */
    @Suppress("UNCHECKED_CAST")
    protected fun createCardPresenter(): HashMap<String?, String?> = rowSelections as HashMap<String?, String?>

    /** Shows the content (and hides the loading view) once it is there. */
    protected fun setLoadingVisible(contentVisible: Boolean) = setLoading(!contentVisible)

    protected val backgroundManager = BackgroundManager()

    /** The window background of the leanback pages, attached again when the page comes back. */
    inner class BackgroundManager {
        fun refresh() {
            val manager = LeanbackBackgroundManager.getInstance(requireActivity())
            if (!manager.isAttached) manager.attach(requireActivity().window)
        }
    }

    open fun refreshContent() {}

    override fun onShown() {
        super.onShown()
        refreshContent()
    }
}
