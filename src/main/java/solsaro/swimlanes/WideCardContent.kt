/*
 * Draws a wide card's image. While the item's air date classifies as live, it layers overlays on
 * top inside the enclosing box. The image is requested at height 192 through the resizer and
 * loaded at immediate priority, with a placeholder and a cross-fade. Focus state is shared: the
 * CTA appears only on the card whose key matches the focused key.
 */
package solsaro.swimlanes

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.feed.BroadcastState
import app.content.model.LineupItem
import app.content.model.Tier
import device.ImageUrlResizer
import timeformat.classifyTime
import app.resources.DrawableIds
import com.bumptech.glide.Priority
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import androidx.compose.foundation.layout.BoxScope as Scope

/** Renders the card image and, for live items, the CTA and progress overlays. */
internal class WideCardContent(
    private val item: LineupItem,
    private val focusedKey: MutableState<String?>,
    private val tier: Tier
) {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun renderCard(boxScope: Scope) {
        val modifier1 = Modifier.width(wideCardImageWidth).fillMaxHeight()
        GlideImage(
            model = ImageUrlResizer.applyHeight(item.primaryImage?.url, 192),
            contentDescription = null,
            modifier = modifier1,
            requestBuilderTransform = {
                it
                    .priority(Priority.IMMEDIATE)
                    .placeholder(DrawableIds.card_image_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
            },
        )
        val broadcast = classifyTime(item.airDate)
        if (broadcast is BroadcastState.LiveNow) {
            // The box scope supplies matchParentSize, which sizes each overlay to the enclosing
            // box.
            with(boxScope) {
                if (focusedKey.value == item.key) {
                    val modifier = Modifier.matchParentSize()

                    val tier1 = tier
                    showCardCta(modifier, item, tier1)
                }
                // The progress overlay shows on every live card, whether it is focused or not.
                val modifier2 = Modifier.matchParentSize()
                // In a box, later children draw on top, so progress sits above the CTA when both
                // appear.
                showCardProgress(modifier2, item)
            }
        }
    }
}
