package base

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tv.tou.android.catchup.views.CatchupFragmentTV
import tv.tou.android.catchup.views.CatchupFragmentTVInjector
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Presenter
import tv.fragments.BrowseFragmentTv
import ui.lineup.LineupGridPresenter

/**
 * Base of the TV rows pages of the main menu (catch-up and the like): a page header row, lineup
 * rows that restore their selected card, and a refresh each time the page is shown. As Hilt's base of
 * an entry point does, it fills CatchupFragmentTV's fields from the fragment component when it
 * attaches and gives it Hilt's view model factory.
 */
abstract class BaseFragment : BrowseFragmentTv(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun componentManager(): FragmentComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as CatchupFragmentTVInjector).injectCatchupFragmentTV(this as CatchupFragmentTV)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** Presents the page header row: its header alone, without cards. */
    protected fun headerPresenter(): Presenter = LineupGridPresenter()

    /** Row key to the key of its selected card, which the lineup row presenters restore. */
    @Suppress("UNCHECKED_CAST")
    protected fun rowPresenter(): HashMap<String?, String?> = rowSelections as HashMap<String?, String?>

    protected fun setRowsAdapter(rowsAdapter: ObjectAdapter) {
        adapter = rowsAdapter
    }

    protected val focusManager = FocusManager()

    /** Forgets the view that held the focus, so the page takes it again from its selected row. */
    inner class FocusManager {
        fun reset() {
            selectedRowToFocusedViewId = null
        }
    }

    /** Loads the page's content again. */
    open fun refresh() {}

    override fun onShown() {
        super.onShown()
        refresh()
    }
}
