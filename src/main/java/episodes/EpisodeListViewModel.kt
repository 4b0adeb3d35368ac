package episodes

import episode.EpisodeItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The player's show-list panel: which list is open (none, the seasons or the episodes) and the
 * title a screen reader gives the open pane (none while closed).
 */
class EpisodeListViewModel @Inject constructor() {

    private val mode = MutableStateFlow(ShowPanelMode.CLOSED)
    val panelMode: StateFlow<ShowPanelMode> = mode.asStateFlow()

    /** The same panel, read by the player host to show or hide its pane. */
    val chainingPanelState: StateFlow<ShowPanelMode> get() = panelMode

    private val title = MutableStateFlow<String?>(null)
    val accessibilityTitle: StateFlow<String?> = title.asStateFlow()

    /** The episodes the episode pane lists, and whether they are still loading. */
    private val episodes = MutableStateFlow<List<EpisodeItem>>(emptyList())
    val items: StateFlow<List<EpisodeItem>> = episodes.asStateFlow()

    private val busy = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = busy.asStateFlow()

    fun close() {
        mode.value = ShowPanelMode.CLOSED
        title.value = null
    }

    /** The pane's dismiss button. */
    fun onButtonClick() = close()
}
