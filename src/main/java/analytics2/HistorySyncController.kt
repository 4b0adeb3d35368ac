/*
 * Keeps the screen-view history in step with navigation and app state. reset subscribes to the
 * content tree and to app state under this instance's stringified id. After that, each new page
 * tree sets the title and each app state is rendered.
 */
package analytics2

import app.analytics7.ContentTrackingSource
import app.analytics7.Resettable
import app.ids.stringify
import app.lifecycle2.AppStateTracker
import app.ui.state.ScreenView
import com.syvetro.fx.analytics.models.ContentMeta
import com.syvetro.fx.core.models.AppState

/**
 * handles keeping the history registry in sync with all page changes and app state changes
 */
internal class HistorySyncController(
    private val analyticsService: ContentTrackingSource,
    private val historyRepository: ScreenView,
    private val appStateService: AppStateTracker
) : Resettable {

    override fun reset() {
        analyticsService.observeContentTree(stringify(this), this::onPageAddedToTree)
        appStateService.observeAppState(stringify(this), this::appStateChanged)
    }

    private fun appStateChanged(appState: AppState) {
        historyRepository.render(appState)
    }

    private fun onPageAddedToTree(pagesTree: List<ContentMeta>) {

        // An empty tree has no page to name; for a tree [A, B] the title comes from B, the last
        // entry.
        if (pagesTree.isEmpty()) return

        val forms: ContentMeta = pagesTree.last()
        historyRepository.setTitle(forms.title)
    }
}
