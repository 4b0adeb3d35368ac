/*
 * Composes a lazy-list header that shows a formatted date label taken from the shared calendar
 * filter state. The header carries accessibility text built from that same label.
 */
package solsaro.swimlanes

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.resources.ColorIds
import app.resources.DimenIds
import app.resources3.StringIds
import app.ui.theme.ThemeColors

@Composable
internal fun LazyItemScope.SwimlaneHeaderItem(
    dayOfEvent: MutableState<CalendarFilterUiState?>,
    context: Context,
    isWidescreen3Compose: Boolean
) {
    val dateForAtLeftFocusable = dayOfEvent.value
    val dateForAtLeft = dateForAtLeftFocusable?.date
    // The date is formatted only when both the filter state and its date are present. Otherwise
    // the label falls back to empty text, so the header still composes.
    val atLeastWho = if (dateForAtLeftFocusable != null && dateForAtLeft != null) {
        dateForAtLeft.formatDateLabel(context.resources)
    } else {
        // The elvis operator applies to the whole if expression and turns a null result into an
        // empty string.
        null
    } ?: ""
    // The shown date text is passed as the format argument of the accessibility string, so the
    // spoken label follows what is displayed.
    val accessibilityLabel = stringResource(StringIds.eg_accessibility_swimlane_header, atLeastWho)
    Text(
        text = atLeastWho,
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = DimenIds.header_top_padding),
                bottom = dimensionResource(id = DimenIds.header_bottom_padding),
            )
            .focusable(enabled = isWidescreen3Compose)
            .semantics {
                this.contentDescription = accessibilityLabel
                // The position is fixed at row 1 and column 1 with single spans, so the header
                // always reports the first position.
                collectionItemInfo = CollectionItemInfo(1, 1, 1, 1)
            },
        color = colorResource(ColorIds.header_text),
        style = ThemeColors.headingMedium,
    )
}
