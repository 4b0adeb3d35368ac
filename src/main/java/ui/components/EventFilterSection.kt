/*
 * Renders a filter section: a heading, then a focusable button that plays a click sound before
 * calling the caller's handler, then a short summary of the selected filters if there are any.
 * Focus goes to the button only when section is SolsaRoSection.FILTER. One remembered
 * FocusRequester is shared by a SideEffect and the button's modifier for this. The summary has at
 * most two rows: the first title, then either the second title or a count of the rest. A single
 * content description on the summary column reads the whole list.
 */
package ui.components

import app.icons.addIcon
import app.icons.checkIcon
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ButtonScale
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.resources.AttrIds
import app.resources.DimenIds
import app.resources3.AdDrawables
import app.resources3.ResDimen
import app.resources3.StringIds
import ui.focus.withFocusRequester
import app.theme.AppTypography
import solsaro.swimlanes.SolsaRoSection
import androidx.compose.ui.semantics.contentDescription

@Composable
fun EventFilterSection(
    modifier: Modifier = Modifier,
    selectedEventFilterTitles: List<String>,
    onChooseEventClicked: () -> Unit,
    filterSectionTitle: String,
    filterButtonText: String,
    section: SolsaRoSection = SolsaRoSection.FILTER
) {
    // Click sound, FX_KEY_CLICK by default, played in onClick; the focus sound is added separately
    // by playSoundEffectOnFocus on the button.
    val playSound = rememberPlaySoundEffect()
    // Remembered so the same requester survives recomposition; the SideEffect below and the
    // button's modifier must share this one instance for the request to reach the button.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier =
            modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        /* Title */
        Text(
            text = filterSectionTitle,
            modifier = Modifier.fillMaxWidth().padding(
                top = dimensionResource(DimenIds.sectionSpacing),
                bottom = dimensionResource(DimenIds.sectionPadding)
            ),
            color = colorResource(AttrIds.filterText),
            style = AppTypography.heading6
        )
        /* Button and text */
        val requestFocus = section == SolsaRoSection.FILTER
        if (requestFocus) {
            // SideEffect runs after every applied composition, so while section stays FILTER,
            // focus is requested again on each recomposition, not only the first.
            SideEffect { focusRequester.requestFocus() }
        }
        // ButtonScale.None stops the button growing on focus, so focus shows only through the
        // focused container color.
        Button(
            onClick = remember(playSound, onChooseEventClicked) { {
                // The sound plays first, then the caller's handler runs; the remembered lambda is
                // rebuilt whenever playSound or onChooseEventClicked changes.
                playSound()
                onChooseEventClicked()
            } },
            modifier = Modifier.height(dimensionResource(ResDimen.buttonSize)).wrapContentWidth()
                .withFocusRequester(focusRequester, requestFocus)
                .playSoundEffectOnFocus(),
            scale = ButtonScale.None,
            colors = ButtonDefaults.colors(
                containerColor = colorResource(AttrIds.buttonBackground),
                focusedContainerColor = colorResource(AttrIds.buttonFocusedBackground)
            ),
            contentPadding = PaddingValues(
                start = dimensionResource(DimenIds.sectionPadding),
                end = dimensionResource(DimenIds.sectionPadding)
            )
        ) {
            // Decorative icon with a null description, so accessibility reads only the button
            // text.
            Icon(
                painter = painterResource(AdDrawables.filterIcon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(ResDimen.iconSize)),
                tint = colorResource(AttrIds.filterText)
            )
            // Kept to one line so a long label stays inside the fixed button height taken from
            // buttonSize.
            Text(
                text = filterButtonText,
                modifier = Modifier.wrapContentWidth().wrapContentHeight(Alignment.CenterVertically).padding(
                    start = dimensionResource(DimenIds.iconSpacing),
                    bottom = dimensionResource(DimenIds.buttonTextBottomPadding)
                ),
                color = colorResource(AttrIds.filterText),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTypography.button
            )
        }

        // With no selected titles, only the heading and the button are drawn.
        if (selectedEventFilterTitles.isNotEmpty()) {
            // The whole list goes in as one format argument to selectedFilters and becomes the
            // column's spoken description.
            val semantics = stringResource(
                StringIds.selectedFilters,
                selectedEventFilterTitles.toList()
            )
            // The column announces all selected filters with one description
            Column(modifier = Modifier.fillMaxWidth().semantics { contentDescription = semantics }) {
                // FilterRowItem applies startPadding as top padding and endPadding as bottom
                // padding, so this first row gets filterRowTopPadding above it and sectionSpacing
                // below it.
                FilterRowItem(
                    icon = Icons.Default.checkIcon,
                    text = selectedEventFilterTitles[0],
                    startPadding = dimensionResource(DimenIds.filterRowTopPadding),
                    endPadding = dimensionResource(DimenIds.sectionSpacing)
                )

                // Exactly two titles shows both with check icons. More than two shows the first
                // title plus an add-icon row; for example, five titles gives moreFilters with 4.
                if (selectedEventFilterTitles.size == 2) {
                    FilterRowItem(
                        icon = Icons.Default.checkIcon,
                        text = selectedEventFilterTitles[1]
                    )
                } else if (selectedEventFilterTitles.size > 2) {
                    FilterRowItem(
                        icon = Icons.Default.addIcon,
                        text = stringResource(
                            StringIds.moreFilters,
                            selectedEventFilterTitles.size - 1
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws one summary row: an icon and its text in the filterItem color, indented by sectionPadding
 * and vertically centered. With the default paddings of 0.dp, the row gets no extra space above or
 * below.
 */
@Composable
fun FilterRowItem(
    icon: ImageVector,
    text: String,
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp
) {
    Row(
        modifier =
            // Rows are hidden from accessibility; the parent column describes them
            Modifier.fillMaxWidth().clearAndSetSemantics { }.padding(
            start = dimensionResource(DimenIds.sectionPadding),
            top = startPadding,
            bottom = endPadding
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(ResDimen.iconSize)),
            tint = colorResource(AttrIds.filterItem)
        )
        // The gap between icon and text uses iconSpacing, the same gap the button uses between its
        // icon and label.
        Text(
            text = text,
            modifier = Modifier.padding(start = dimensionResource(DimenIds.iconSpacing)),
            color = colorResource(AttrIds.filterItem),
            style = AppTypography.body2
        )
    }
}
