// Stand-in for androidx.tv:tv-material (not served here): the members the app calls (Text, Icon, Button,
// Surface, CompactCard, WideClassicCard and their defaults), drawn with compose foundation and material3.
// Focus and press pick the colour, shape, scale and border of each state, as the library does.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@RequiresOptIn(message = "This tv-material API is experimental.")
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api

/**
 * Only these parameters reach material3 Text; the library's Text also takes others, such as
 * fontStyle, lineHeight, softWrap and onTextLayout, which this stub lacks.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight,
    textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style,
)

@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text = text, modifier = modifier, color = color, textAlign = textAlign, overflow = overflow,
    maxLines = maxLines, style = style,
)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = tint)

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    androidx.compose.material3.Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = tint)

/** The look of one focus state: the first of focused / pressed that holds, else the resting one. */
private fun <T> pick(focused: Boolean, pressed: Boolean, rest: T, focus: T, press: T): T =
    if (pressed) press else if (focused) focus else rest

/** Border drawn around a focused or pressed component. */
class Border(val border: BorderStroke, val inset: Dp = 0.dp, val shape: Shape = RectangleShape) {
    companion object {
        val None = Border(BorderStroke(0.dp, Color.Transparent))
    }
}

// ---- Button ----

class ButtonScale(val scale: Float, val focusedScale: Float, val pressedScale: Float) {
    companion object {
        val None = ButtonScale(1f, 1f, 1f)
    }
}

class ButtonShape(val shape: Shape, val focusedShape: Shape, val pressedShape: Shape)

class ButtonColors(
    val containerColor: Color, val contentColor: Color,
    val focusedContainerColor: Color, val focusedContentColor: Color,
    val pressedContainerColor: Color, val pressedContentColor: Color,
)

object ButtonDefaults {
    val ContentPadding = PaddingValues(horizontal = 16.dp, vertical = 10.dp)

    fun shape(
        shape: Shape = RoundedCornerShape(50),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ) = ButtonShape(shape, focusedShape, pressedShape)

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f, pressedScale: Float = scale) =
        ButtonScale(scale, focusedScale, pressedScale)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContentColor: Color = MaterialTheme.colorScheme.inverseOnSurface,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ) = ButtonColors(containerColor, contentColor, focusedContainerColor, focusedContentColor, pressedContainerColor, pressedContentColor)
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    scale: ButtonScale = ButtonDefaults.scale(),
    shape: ButtonShape = ButtonDefaults.shape(),
    colors: ButtonColors = ButtonDefaults.colors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // Here enabled only stops the click: ButtonColors, ButtonScale and ButtonShape hold no
    // disabled entries, so a disabled button keeps its resting look, unlike the library, whose
    // Button gives the disabled state its own colours, scale and shape.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val s = pick(focused, pressed, scale.scale, scale.focusedScale, scale.pressedScale)
    val sh = pick(focused, pressed, shape.shape, shape.focusedShape, shape.pressedShape)
    // The scale jumps straight to the value for the new state here, while the library animates the
    // change.
    Row(
        modifier = modifier
            .graphicsLayer { scaleX = s; scaleY = s }
            .clip(sh)
            .background(pick(focused, pressed, colors.containerColor, colors.focusedContainerColor, colors.pressedContainerColor), sh)
            .clickable(interactionSource = interactionSource, indication = null, enabled = enabled, onClick = onClick)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(
            LocalContentColor provides pick(focused, pressed, colors.contentColor, colors.focusedContentColor, colors.pressedContentColor),
        ) { content() }
    }
}

// ---- Surface ----

class SurfaceColors(val containerColor: Color, val contentColor: Color)

object SurfaceDefaults {
    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
    ) = SurfaceColors(containerColor, contentColor)
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    colors: SurfaceColors = SurfaceDefaults.colors(),
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier.background(colors.containerColor, shape)) {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) { content() }
    }
}

// ---- Cards ----

class CardScale(val scale: Float, val focusedScale: Float, val pressedScale: Float)

class CardShape(val shape: Shape, val focusedShape: Shape, val pressedShape: Shape)

class CardBorder(val border: Border, val focusedBorder: Border, val pressedBorder: Border)

class CardColors(
    val containerColor: Color, val contentColor: Color,
    val focusedContainerColor: Color, val focusedContentColor: Color,
    val pressedContainerColor: Color, val pressedContentColor: Color,
)

object CardDefaults {
    val ContainerGradient = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f)))

    fun shape(
        shape: Shape = RoundedCornerShape(8.dp),
        focusedShape: Shape = shape,
        pressedShape: Shape = shape,
    ) = CardShape(shape, focusedShape, pressedShape)

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f, pressedScale: Float = scale) =
        CardScale(scale, focusedScale, pressedScale)

    fun border(
        border: Border = Border.None,
        focusedBorder: Border = Border.None,
        pressedBorder: Border = focusedBorder,
    ) = CardBorder(border, focusedBorder, pressedBorder)

    @Composable
    fun colors(
        containerColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = MaterialTheme.colorScheme.onSurface,
        focusedContainerColor: Color = containerColor,
        focusedContentColor: Color = contentColor,
        pressedContainerColor: Color = focusedContainerColor,
        pressedContentColor: Color = focusedContentColor,
    ) = CardColors(containerColor, contentColor, focusedContainerColor, focusedContentColor, pressedContainerColor, pressedContentColor)
}

/** The clickable, state-styled frame shared by the cards; [content] draws inside it. */
@Composable
private fun CardFrame(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: CardShape,
    colors: CardColors,
    scale: CardScale,
    border: CardBorder,
    content: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val pressed by interactionSource.collectIsPressedAsState()
    val s = pick(focused, pressed, scale.scale, scale.focusedScale, scale.pressedScale)
    val sh = pick(focused, pressed, shape.shape, shape.focusedShape, shape.pressedShape)
    val b = pick(focused, pressed, border.border, border.focusedBorder, border.pressedBorder)
    // Only the chosen Border's stroke and shape are drawn; its inset is ignored in this stub,
    // unlike the library, which uses the inset to place the border.
    Box(
        modifier = modifier
            .graphicsLayer { scaleX = s; scaleY = s }
            .border(b.border, b.shape)
            .clip(sh)
            .background(pick(focused, pressed, colors.containerColor, colors.focusedContainerColor, colors.pressedContainerColor), sh)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    ) {
        CompositionLocalProvider(
            LocalContentColor provides pick(focused, pressed, colors.contentColor, colors.focusedContentColor, colors.pressedContentColor),
        ) { content() }
    }
}

/** A card whose image fills it, with the scrim and the texts laid over the image's foot. */
@Composable
fun CompactCard(
    onClick: () -> Unit,
    image: @Composable BoxScope.() -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: @Composable () -> Unit = {},
    description: @Composable () -> Unit = {},
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    scrimBrush: Brush = CardDefaults.ContainerGradient,
) = CardFrame(onClick, modifier, shape, colors, scale, border) {
    Box(Modifier.fillMaxSize()) {
        image()
        Box(Modifier.fillMaxSize().background(scrimBrush))
        Column(Modifier.align(Alignment.BottomStart)) {
            title()
            subtitle()
            description()
        }
    }
}

/** A card with the image on the start side and the texts beside it. */
@Composable
fun WideClassicCard(
    onClick: () -> Unit,
    image: @Composable BoxScope.() -> Unit,
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: @Composable () -> Unit = {},
    description: @Composable () -> Unit = {},
    shape: CardShape = CardDefaults.shape(),
    colors: CardColors = CardDefaults.colors(),
    scale: CardScale = CardDefaults.scale(),
    border: CardBorder = CardDefaults.border(),
    contentPadding: PaddingValues = PaddingValues(),
) = CardFrame(onClick, modifier, shape, colors, scale, border) {
    Row(Modifier.padding(contentPadding)) {
        Box { image() }
        Column {
            title()
            subtitle()
            description()
        }
    }
}
