/*
 * Renders one circular filter option for a TV grid: an image card with the filter title centred
 * underneath, coloured by whether the filter is selected. A click on the card, or the
 * accessibility click action, plays a sound and passes filterAction to onItemClicked. Only the
 * accessibility path also shows a tooltip built from selectedFiltersA11Y. The outer Column is the
 * single merged accessibility node, because the card's own semantics are cleared. Focus is tracked
 * in local state and drives a border drawable painted around the card, in addition to the card's
 * own focus scale and stroke.
 */
package filterscreen

import android.graphics.Rect
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.tv.material3.Border
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.CompactCard
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import app.content.model.Action
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import device.ImageUrlResizer
import app.theme.AppTypography
import tooltip.Tooltip
import ui.components.rememberPlaySoundEffect
import ui.components.playSoundEffectOnFocus
import design.R as DesignR
import resources.R as ResourcesR

@OptIn(ExperimentalTvMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
fun SolsaRoFilterScreenCard(
    isSelected: Boolean,
    filterAction: Action,
    selectedFiltersA11Y: String,
    onItemClicked: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    val playSoundEffect = rememberPlaySoundEffect()
    val context = LocalContext.current
    val cardBorder = ResourcesCompat.getDrawable(
        context.resources,
        DesignR.drawable.mylineups_card_border,
        null
    )
    val resources = context.resources
    // This is the pixel value of the same dimension that sizes the card below, so the image is
    // requested at the size it is shown.
    val sizeForImageInPixels =
        resources.getDimensionPixelSize(ResourcesR.dimen.lineups_filter_icon_size)

    // When isSelected is true, stateDescription reads filter_selected_action; otherwise it reads
    // filter_unselected_action.
    val unselected = stringResource(ResourcesR.string.filter_selected_action)
    val selected = stringResource(ResourcesR.string.filter_unselected_action)
    // Only the accessibility onClick sets this; the callback passed to Tooltip clears it, which
    // removes the Tooltip from composition.
    var showTooltip by remember { mutableStateOf(false) }
    // An empty summary gives the no-options text; for example "Genre" is fed into the format
    // string instead.
    val tooltipText = if (selectedFiltersA11Y.isEmpty()) {
        stringResource(ResourcesR.string.filter_no_options_selected)
    } else {
        stringResource(ResourcesR.string.filter_options_selected_format, selectedFiltersA11Y)
    }

    if (showTooltip) {
        Tooltip(tooltipText, 1000L) { showTooltip = false }
    }

    // Merging descendants makes the Column the one accessibility node, which carries the custom
    // click and the state description.
    val modifierComposed = modifier
        .wrapContentSize()
        .padding(dimensionResource(DesignR.dimen.eps_4))
        .semantics(mergeDescendants = true) {
            onClick {
                playSoundEffect()
                onItemClicked(filterAction)
                showTooltip = true
                // Returning true reports the accessibility click as handled.
                true
            }
            stateDescription = if (isSelected) unselected else selected
        }

    Column(
        modifier = modifierComposed,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Written by onFocusChanged and read inside drawBehind, so a focus change triggers a
        // redraw of the border.
        var isFocused by remember { mutableStateOf(false) }

        // Draws the border drawable slightly outside the card bounds while the card is focused.
        val selectedBackground = Modifier
            .size(dimensionResource(ResourcesR.dimen.lineups_filter_icon_size))
            .padding(bottom = dimensionResource(DesignR.dimen.eps_3))
            .playSoundEffectOnFocus()
            .clearAndSetSemantics { }
            .onFocusChanged { focusState ->
                isFocused = focusState.isFocused
            }
            .drawBehind {
                // The drawable is painted only while focused; if getDrawable returned null,
                // nothing is drawn. The drawn size is the area left after the bottom padding.
                if (isFocused) {
                    val canvas = drawContext.canvas
                    if (cardBorder != null) {
                        // The bounds extend 60 px past each edge: a 100×90 px area gives bounds
                        // (-60, -60, 160, 150), a 220×210 px drawable.
                        cardBorder.setBounds(
                            Rect(
                                -60,
                                -60,
                                size.width.toInt() + 60,
                                size.height.toInt() + 60
                            )
                        )
                        cardBorder.draw(canvas.nativeCanvas)
                    }
                }
            }

        // When selected, both content and container use filter_card_selected, focused or not, so
        // focus does not change colours. Focus shows through the 1.1 scale, the 0.5 dp stroke and
        // the drawable above. The image is always tinted white, and the all-transparent scrim
        // leaves it undarkened.
        CompactCard(
            onClick = {
                playSoundEffect()
                onItemClicked(filterAction)
            },
            image = {
                GlideImage(
                    model = ImageUrlResizer.applyResize(filterAction.imageUrl, sizeForImageInPixels),
                    contentDescription = filterAction.title,
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Color.White),
                )
            },
            title = FilterCardSingletons.emptyTitle,
            modifier = selectedBackground,
            colors = CardDefaults.colors(
                containerColor = colorResource(
                    if (isSelected) DesignR.color.filter_card_selected else DesignR.color.filter_card_background
                ),
                contentColor = colorResource(
                    if (isSelected) DesignR.color.filter_card_selected else DesignR.color.filter_card_content
                ),
                focusedContainerColor = colorResource(
                    if (isSelected) DesignR.color.filter_card_selected else DesignR.color.filter_card_background
                ),
                focusedContentColor = colorResource(
                    if (isSelected) DesignR.color.filter_card_selected else DesignR.color.filter_card_content
                ),
            ),
            shape = CardDefaults.shape(shape = CircleShape),
            scale = CardDefaults.scale(scale = 1.0f, focusedScale = 1.1f),
            border = CardDefaults.border(
                focusedBorder = Border(
                    border = BorderStroke(0.5.dp, colorResource(DesignR.color.filter_card_focused_border)),
                    shape = CircleShape,
                )
            ),
            scrimBrush = Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent)),
        )

        // A null title becomes an empty string, so the Text is still laid out and keeps its
        // padding.
        Text(
            text = filterAction.title ?: "",
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(DesignR.dimen.margin_minimum),
                    bottom = dimensionResource(DesignR.dimen.eps_5),
                ),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = AppTypography.subtitle2,
        )
    }
}
