package app.history

import app.ui.state.ChainAction
import app.ui.state.ScreenView
import com.syvetro.fx.core.models.AppState

/**
 * The history registry: the title of the page on screen, and the recent page, app state and
 * chain action changes in the order they happened (HistorySyncController keeps it in sync).
 */
class HistoryRepository : ScreenView {
    private val entries = ArrayDeque<String>()

    @Volatile
    private var title: String = ""

    override fun setTitle(title: String) {
        this.title = title
        add("page: $title")
    }

    override fun getTitle(): String = title

    override fun render(appState: AppState) {
        add("app state: $appState")
    }

    override fun performAction(actionType: ChainAction) {
        add("action: $actionType")
    }

    private fun add(entry: String) {
        synchronized(entries) {
            if (entries.size == MAX_ENTRIES) entries.removeFirst()
            entries.addLast(entry)
        }
    }

    private companion object {
        const val MAX_ENTRIES = 50
    }
}
