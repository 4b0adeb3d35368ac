/*
 * Draws a date picker for a TV screen. The filters are split by month, and each month gets a
 * heading and a four-column grid of day buttons. Pressing a day, or running its accessibility
 * click action, reports that filter to calendarFilterClickListener. The caller owns the selection
 * and passes it back in through selectedFilter. Focus is tracked twice: focusedFilter, shared by
 * every grid, records which button holds focus for text colouring, while focusRequester is
 * attached together with the selected flag and asked for focus while the calendar section is
 * active.
 */
package solsaro.swimlanes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ButtonScale
import androidx.tv.material3.Text
import app.resources.AttrIds
import app.resources.DimenIds
import app.resources3.StringIds
import app.theme.AppTypography
import ui.components.playSoundEffectOnFocus
import ui.components.rememberPlaySoundEffect
import ui.focus.withFocusRequester
import java.time.LocalDate

@Composable
fun renderCalendarFilters(
    calendarFilters: List<CalendarFilterUiState>,
    selectedFilter: CalendarFilterUiState?,
    calendarFilterClickListener: CalendarFilterListener,
    focusSection: SolsaRoSection,
    focusRequester: FocusRequester,
    rightFocusRequester: () -> FocusRequester,
    modifier: Modifier = Modifier,
) {
    // Holds the filter whose button currently has focus, or null when no day button has it. One
    // instance serves all month grids, so focus moving between months still updates it.
    val focusedFilter = remember { mutableStateOf<CalendarFilterUiState?>(null) }
    // Captured once on first composition and kept across recompositions, so the underline for
    // today does not move even if the screen stays open past midnight.
    val today = remember { LocalDate.now() }
    val playSoundEffect = rememberPlaySoundEffect()

    // groupBy keeps keys in order of first appearance, so months show in the order their first
    // filter appears in calendarFilters. An empty list yields no headings and no grids.
    val groupedFilters = calendarFilters.groupBy { it.date.month }

    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(bottom = dimensionResource(id = DimenIds.calendarBottomPadding)),
    ) {
        groupedFilters.forEach { (month, filtersInMonth) ->
            Text(
                text = month.formatMonthName(),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        top = dimensionResource(id = DimenIds.monthLabelVerticalPadding),
                        bottom = dimensionResource(id = DimenIds.monthLabelVerticalPadding),
                    )
                    .semantics {
                        contentDescription = month.formatMonthName()
                    },
                color = colorResource(id = AttrIds.highlightedText),
                style = AppTypography.subtitle1,
            )

            // A fixed count of 4 columns. For example, 10 days in a month take three rows, and the
            // last row holds two buttons.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentPadding = PaddingValues(0.dp),
                verticalArrangement =
                    Arrangement.spacedBy(dimensionResource(id = DimenIds.calendarItemSpacing)),
                horizontalArrangement =
                    Arrangement.spacedBy(dimensionResource(id = DimenIds.calendarItemSpacing)),
            ) {
                // Each filter object is its own key. Lazy grids reject duplicate keys, so equal
                // filters within one month would fail at layout time.
                itemsIndexed(
                    items = filtersInMonth,
                    key = { _, calendarFilter -> calendarFilter },
                ) { index, calendarFilter ->
                    val isLast =
                        index == filtersInMonth.size - 1

                    // The fixed 26 dp height and width-wrapping give every cell the same row
                    // height whatever the text.
                    val gridModifier = Modifier
                        .wrapContentWidth()
                        .height(26.dp)
                        .playSoundEffectOnFocus()
                        .focusProperties {
                            // Only the final day of the month overrides right-key focus. For 10
                            // days that is index 9, in the third row, second column. Other cells
                            // keep the grid's default directional movement.
                            if (isLast) {
                                right = rightFocusRequester()
                            }
                        }

                    // This is also where the same selection test used below, matching on date
                    // alone, is computed.
                    Box(modifier = gridModifier) {
                        val clickLabel = stringResource(id = StringIds.selectDateAction)
                        // Compares dates, not whole filter objects, so a selected filter equal by
                        // date but differing in other fields still marks this day.
                        val isSelected = (selectedFilter?.date == calendarFilter.date)

                        // Pull focus onto the selected date while the calendar section is focused
                        if (focusSection == SolsaRoSection.CALENDAR &&
                            isSelected
                        ) {
                            // SideEffect runs after every successful recomposition, so focus is
                            // requested again on each recomposition while both conditions hold,
                            // not just once.
                            SideEffect { focusRequester.requestFocus() }
                        }

                        // ButtonScale.None keeps the button from growing on focus. The focused
                        // shape with 50 percent corners turns the focused cell into a pill.
                        Button(
                            onClick = {
                                playSoundEffect()
                                calendarFilterClickListener.onFilterSelected(
                                    calendarFilter,
                                    -1,
                                )
                            },
                            modifier = Modifier
                                .fillMaxSize()
                                .withFocusRequester(focusRequester, isSelected)
                                .onFocusChanged {
                                    // Losing focus clears the value to null. The text colour below
                                    // reads this state, so the focused day is drawn highlighted
                                    // even when it has no content.
                                    focusedFilter.value = if (it.isFocused) calendarFilter else null
                                }
                                .semantics {
                                    // Mirrors the onClick handler with the same listener
                                    // arguments, so an accessibility click behaves like a button
                                    // press and also plays the sound.
                                    onClick(label = clickLabel) {
                                        playSoundEffect()
                                        calendarFilterClickListener.onFilterSelected(
                                            calendarFilter,
                                            -1,
                                        )
                                        // Returning true reports that the accessibility action was
                                        // handled.
                                        true
                                    }
                                },
                            scale = ButtonScale.None,
                            shape = ButtonDefaults.shape(focusedShape = RoundedCornerShape(50)),
                            colors = ButtonDefaults.colors(
                                containerColor = colorResource(
                                    id = if (isSelected) {
                                        // The selected day keeps its own container colour when
                                        // unfocused. When focused, focusedContainerColor applies
                                        // whatever the selection.
                                        AttrIds.selectedContainer
                                    } else {
                                        AttrIds.defaultContainer
                                    },
                                ),
                                focusedContainerColor = colorResource(id = AttrIds.focusedContainer),
                            ),
                            contentPadding = PaddingValues(0.dp),
                        ) {
                            Text(
                                text = calendarFilter.date.formatDayOfMonth(),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .semantics {
                                        // The visible text is the day of month only. The spoken
                                        // description also names the month, so the day can be told
                                        // apart from the same day number in another month's grid.
                                        contentDescription = calendarFilter.date.formatDayMonth()
                                    },
                                color = colorResource(
                                    id = if (!calendarFilter.hasContent &&
                                        focusedFilter.value != calendarFilter
                                    ) {
                                        // The default colour applies only when all three hold: the
                                        // filter has no content, it is not focused, and it is not
                                        // selected. For example, an empty, unfocused, unselected
                                        // day gets defaultText, while the same day once focused or
                                        // selected gets highlightedText.
                                        if (selectedFilter?.date != calendarFilter.date) {
                                            AttrIds.defaultText
                                        } else {
                                            AttrIds.highlightedText
                                        }
                                    } else {
                                        // Any day with content, or the focused day, is always
                                        // highlighted.
                                        AttrIds.highlightedText
                                    },
                                ),
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style =
                                    if (calendarFilter.date == today) {
                                        // Today is marked by underlining the day number rather
                                        // than by colour, so it combines with any of the colour
                                        // states above.
                                        AppTypography.body1.copy(textDecoration = TextDecoration.Underline)
                                    } else {
                                        AppTypography.body1
                                    },
                            )
                        }
                    }
                }
            }
        }
    }
}
