/*
 * Renders one entry of a mixed list, chosen by index. A ContentItem becomes a section heading, a
 * LineupItem becomes a focusable wide card, and any other value, null included, renders nothing.
 * Two pieces of state are shared with the caller. selectedKey holds the key of the heading drawn
 * in the large style. focusedState holds the key of the card that paints the focus background.
 * When a card gains focus it writes both, so the heading of the section holding that card grows.
 * Clicking a card calls onConfirm and then onSelect with the item.
 */
package solsaro.swimlanes

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.CardDefaults
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import androidx.tv.material3.WideClassicCard

import app.content.model.ContentItem
import app.content.model.LineupItem
import app.content.model.Tier

import app.resources3.StringIds

import app.ui.resources.AttrIds
import app.ui.resources.DimenIds

import app.ui.theme.ThemeColors

import contentutils.contentItemsOf

import ui.components.cardDecoration

import ui.focus.withFocusRequester

/**
 * One instance serves every index of items; lanes is searched separately to find which section
 * contains a focused card.
 */
internal class ItemsIndexedContent(
    val items: List<Any?>,
    val selectedKey: MutableState<String?>,
    val enabled: Boolean,
    val style: SolsaRoSection,
    val selectedItemKey: String?,
    val focusedItemKey: State<String?>,
    val focusRequester: FocusRequester,
    val focusedState: MutableState<String?>,
    val focusBackground: Drawable,
    val lanes: List<Any?>,
    val onConfirm: () -> Unit,
    val onSelect: (item: Any) -> Unit,
    val tier: Tier,
    val context: Context
) {
    @OptIn(ExperimentalTvMaterial3Api::class)
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within items, otherwise items[index] throws; values that are neither
        // ContentItem nor LineupItem fall through both branches.
        val item = items[index]

        if (item is ContentItem) {
            // Only the ContentItemContent subtype supplies a title, so other ContentItem kinds
            // show empty text and pass an empty title into the description.
            val title = (item as? ContentItem.ContentItemContent)?.title ?: ""
            // The spoken description joins the title with the number of entries returned by
            // contentItemsOf(), so a screen reader hears the section size.
            val sectionTitle = stringResource(
                StringIds.sectionContentDescription,
                title,
                item.contentItemsOf().size
            )
            // The heading animates between labelLarge and labelMedium; it is large only while
            // selectedKey equals this section's key, which card focus changes.
            val sectionStyle by animateTextStyle(
                if (item.key == selectedKey.value) ThemeColors.labelLarge else ThemeColors.labelMedium
            )
            Text(
                text = title,
                modifier = Modifier
                    .wrapContentWidth()
                    .height(44.dp)
                    .padding(
                        top = dimensionResource(DimenIds.smallSpacing),
                        bottom = dimensionResource(DimenIds.swimlaneItemPadding)
                    )
                    .focusable(enabled = enabled)
                    .semantics {
                        contentDescription = sectionTitle
                        // Row 0 with span 1, column index with span 1, so each entry reads as one
                        // cell of a single-row collection.
                        collectionItemInfo = CollectionItemInfo(0, 1, index, 1)
                    },
                color = colorResource(AttrIds.primaryText),
                style = sectionStyle
            )

        }
        else if (item is LineupItem) {
            // Because && binds tighter than ||, this means SWIMLANE and (no selected key and key
            // equals the focused key, or key equals the selected key). Example: selectedItemKey
            // null and focusedItemKey "b" picks card "b"; selectedItemKey "c" picks only "c",
            // whatever focusedItemKey holds.
            val inFocus = style == SolsaRoSection.SWIMLANE &&
                    (selectedItemKey == null && item.key == focusedItemKey.value ||
                            item.key == selectedItemKey)
            // SideEffect runs after every successful composition in which inFocus is true, so the
            // focus request repeats on each recomposition of that card.
            if (inFocus) {
                // Moves focus to the card that should be selected initially.
                SideEffect { focusRequester.requestFocus() }
            }

            // The same focusRequester goes to every card, together with that card's inFocus flag.
            val cardModifier = Modifier
                .height(SwimlaneCardHeight)
                .withFocusRequester(focusRequester, inFocus)
                .fillMaxWidth(1f)
                .padding(bottom = dimensionResource(DimenIds.swimlaneItemPadding))
                .cardDecoration()
                .drawBehind {
                    // Only the card whose key matches focusedState paints the drawable, and its
                    // bounds are reset to the current card size on each draw.
                    if (focusedState.value == item.key) {
                        drawIntoCanvas { canvas ->
                            focusBackground.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                            focusBackground.draw(canvas.nativeCanvas)
                        }
                    }
                }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Nothing clears focusedState when focus is lost, so the background stays
                        // on the last focused card until another card gains focus.
                        focusedState.value = item.key
                        // The first ContentItem in lanes whose contentItemsOf() contains this card
                        // becomes the selected section; if none contains it, selectedKey becomes
                        // null and no heading is enlarged.
                        selectedKey.value = lanes
                            .filterIsInstance<ContentItem>()
                            .firstOrNull { item in it.contentItemsOf() }
                            ?.key
                    }
                }
                .semantics { collectionItemInfo = CollectionItemInfo(0, 1, index, 1) }

            // Normal and focused states share cardBackground, so focus shows through scale, border
            // and the drawn background; only the pressed state changes colour.
            val colors = CardDefaults.colors(
                containerColor = colorResource(AttrIds.cardBackground),
                contentColor = colorResource(AttrIds.cardBackground),
                focusedContainerColor = colorResource(AttrIds.cardBackground),
                focusedContentColor = colorResource(AttrIds.cardBackground),
                pressedContainerColor = colorResource(AttrIds.cardPressedBackground),
                pressedContentColor = colorResource(AttrIds.cardPressedBackground)
            )
            val shape = CardDefaults.shape(
                shape = RoundedCornerShape(dimensionResource(DimenIds.cardCornerRadius))
            )
            // A focused card grows by 3.5 percent.
            val scale = CardDefaults.scale(scale = 1.0F, focusedScale = 1.035F)
            val border = CardDefaults.border(
                focusedBorder = Border(
                    border = BorderStroke(0.5.dp, colorResource(AttrIds.cardFocusedBorder)),
                    shape = RoundedCornerShape(dimensionResource(DimenIds.cardCornerRadius))
                )
            )

            // The image part receives focusedState and tier, and the title part is drawn by
            // SwimlaneContent with the same item and context.
            WideClassicCard(
                onClick = {
                    onConfirm()
                    onSelect(item)
                },
                image = { WideCardContent(item, focusedState, tier).renderCard(this) },
                title = { SwimlaneContent(item, context)() },
                modifier = cardModifier,
                shape = shape,
                colors = colors,
                scale = scale,
                border = border
            )
        }
    }
}
