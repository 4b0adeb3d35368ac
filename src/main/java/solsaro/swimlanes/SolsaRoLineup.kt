package solsaro.swimlanes

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.core.content.ContextCompat
import app.content.model.ContentItem
import app.content.model.LineupItem
import app.content.model.Tier
import app.resources3.StringIds
import app.ui.resources.AttrIds
import app.ui.theme.ThemeColors
import contentutils.contentItemsOf
import java.time.LocalDate
import kotlinx.coroutines.launch
import tv.tou.android.R

/**
 * The event lanes of the guide in one vertical list: the day header, then each lane's title
 * followed by its cards. Back scrolls a focused list to its top first, and leaves the screen only
 * from there.
 */
@Composable
internal fun LineupSection(
    modifier: Modifier,
    isFocusable: Boolean,
    userTier: Tier,
    onBackPressed: () -> Unit,
    selectedFilter: State<CalendarFilterUiState?>,
    items: List<ContentItem>,
    initialSection: SolsaRoSection,
    focusRequester: FocusRequester,
    onResetSelectedKey: () -> Unit,
    onNavigateToDetailsScreen: (LineupItem) -> Unit,
    selectedKey: String?,
) {
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The focused card, and the lane holding it (its title is highlighted)
    val focusedKey = remember { mutableStateOf<String?>(null) }
    val selectedLaneKey = remember { mutableStateOf<String?>(null) }
    val focusBackground = remember(context) { ContextCompat.getDrawable(context, R.drawable.glow)!! }
    val entries: List<Any> = remember(items) { items.flatMap { listOf(it) + it.contentItemsOf() } }
    val dayOfEvent = remember(selectedFilter.value) { mutableStateOf(selectedFilter.value) }
    val content = ItemsIndexedContent(
        items = entries,
        selectedKey = selectedLaneKey,
        enabled = isFocusable,
        style = initialSection,
        selectedItemKey = selectedKey,
        focusedItemKey = focusedKey,
        focusRequester = focusRequester,
        focusedState = focusedKey,
        focusBackground = focusBackground,
        lanes = items,
        onConfirm = onResetSelectedKey,
        onSelect = { onNavigateToDetailsScreen(it as LineupItem) },
        tier = userTier,
        context = context,
    )

    BackHandler {
        coroutineScope.launch {
            ScrollToSelected(focusedKey, listState, onScrolled = {}, onNotScrolled = onBackPressed).run()
        }
    }

    LazyColumn(modifier = modifier, state = listState) {
        item { SwimlaneHeaderItem(dayOfEvent, context, isFocusable) }
        items(
            count = entries.size,
            key = ItemKeyFunction(::ItemKey, entries),
            contentType = ItemTypeFunction(entries),
        ) { index -> content(index) }
    }
}

/** What the lineup column shows when the chosen day has no event: the day and the empty message. */
@Composable
internal fun EmptyLineup(selectedFilter: State<CalendarFilterUiState?>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Without a chosen day the guide shows today, as the view model does.
    val date = selectedFilter.value?.date ?: LocalDate.now()
    Column(modifier.fillMaxWidth().focusable().semantics(mergeDescendants = true) {}) {
        Text(
            text = date.formatDateLabel(context.resources),
            color = colorResource(AttrIds.primaryText),
            style = ThemeColors.headingMedium
        )
        Text(
            text = stringResource(StringIds.lineupEmptyMessage),
            color = colorResource(AttrIds.secondaryText),
            style = ThemeColors.paragraphLarge
        )
    }
}
