package solsaro.swimlanes

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.model.LineupItem
import app.content.model.Tier
import app.ui.resources.DrawableIds
import tv.tou.android.R
import ui.extensions.toPercentage

/** Height of an event-guide swimlane card. */
internal val SwimlaneCardHeight: Dp
    @Composable get() = dimensionResource(R.dimen.swimlane_card_height)

/** Width of a wide card's image: 16:9 of the card height. */
internal val wideCardImageWidth: Dp
    @Composable get() = SwimlaneCardHeight * 16f / 9f

/**
 * A text style that moves to [targetValue] over the default animation whenever the target changes,
 * starting from the style shown at that moment.
 */
@Composable
internal fun animateTextStyle(targetValue: TextStyle): State<TextStyle> {
    val from = remember { mutableStateOf(targetValue) }
    val to = remember { mutableStateOf(targetValue) }
    val fraction = remember { Animatable(1f) }
    LaunchedEffect(targetValue) {
        if (to.value != targetValue) {
            from.value = lerp(from.value, to.value, fraction.value)
            to.value = targetValue
            fraction.snapTo(0f)
            fraction.animateTo(1f)
        }
    }
    return remember { derivedStateOf { lerp(from.value, to.value, fraction.value) } }
}

/**
 * Call to action over a focused live card's image: play when the user's tier opens the item, the
 * premium lock otherwise.
 */
@Composable
internal fun showCardCta(modifier: Modifier, item: LineupItem, tier: Tier) {
    val icon = if (item.isAccessibleTo(tier)) R.drawable.autoplay else DrawableIds.premiumRestricted
    Box(modifier.background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.White
        )
    }
}

/** How far a live card's event has gone, from the percentage its progress badge reads; nothing without one. */
@Composable
internal fun showCardProgress(modifier: Modifier, item: LineupItem) {
    val percentage = item.progress.toPercentage() ?: return
    Box(modifier, contentAlignment = Alignment.BottomStart) {
        LinearProgressIndicator(
            progress = { percentage.coerceIn(0, 100) / 100f },
            modifier = Modifier.fillMaxWidth().height(4.dp),
            color = colorResource(R.color.badge_live_background),
            trackColor = Color.White.copy(alpha = 0.3f),
        )
    }
}
