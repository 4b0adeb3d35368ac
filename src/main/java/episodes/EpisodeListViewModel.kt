package episodes

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tv.tou.android.R

/**
 * The player's show-list panel: which list is open (none, the seasons or the episodes) and the
 * title a screen reader gives the open pane.
 */
class EpisodeListViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val mode = MutableStateFlow(ShowPanelMode.CLOSED)
    val panelMode: StateFlow<ShowPanelMode> = mode.asStateFlow()

    /** The same panel, read by the player host to show or hide its pane. */
    val chainingPanelState: StateFlow<ShowPanelMode> get() = panelMode

    private val title = MutableStateFlow<String?>(null)
    val accessibilityTitle: StateFlow<String?> = title.asStateFlow()

    private fun show(panelMode: ShowPanelMode) {
        mode.value = panelMode
        title.value = when (panelMode) {
            ShowPanelMode.SEASONS -> context.getString(R.string.seasons_panel)
            ShowPanelMode.EPISODES -> context.getString(R.string.episodes_panel)
            ShowPanelMode.CLOSED -> null
        }
    }

    fun close() = show(ShowPanelMode.CLOSED)

    /** The pane's dismiss button. */
    fun onButtonClick() = close()
}
