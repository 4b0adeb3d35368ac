/*
 * Builds a black-filled check mark as an extension property on Icons.Filled. The vector is cached
 * in a file-private variable after the first read, and every later read returns that same
 * instance.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp

/**
 * Backing cache for the check icon.
 */
private var cachedIcon: ImageVector? = null

/**
 * Filled check icon.
 */
val Icons.Filled.checkIcon: ImageVector
    get() {
        // A cached vector is returned here, so the builder runs only while the cache is null.
        cachedIcon?.let { return it }

        // A 24dp icon over a 24-unit viewport, so path units equal dp.
        val imageVector = ImageVector.Builder("Filled.Check", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f).apply {
            val fillType = DefaultFillType
            val brush: Brush = SolidColor(Color.Black)
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Bevel
            // Starts at the inner corner (9, 16.17), runs to (4.83, 12), steps to (3.41, 13.41),
            // down to the base (9, 19), up to (21, 7), then steps to (19.59, 5.59). Close returns
            // to the start, and the perpendicular steps of about 2 units set the stroke's
            // thickness.
            val pathBuilder = PathBuilder().apply {
                // M9, 16.17
                moveTo(9.0f, 16.17f)
                // L 4.83, 12
                lineTo(4.83f, 12.0f)
                // l -1.42, 1.41
                lineToRelative(-1.42f, 1.41f)
                // L 9, 19
                lineTo(9.0f, 19.0f)
                // L 21, 7
                lineTo(21.0f, 7.0f)
                // l -1.41, -1.41
                lineToRelative(-1.41f, -1.41f)
                // z
                close()
            }
            // Only the fill is drawn because stroke is null.
            addPath(
                fill = brush,
                strokeLineWidth = 1.0f,
                pathFillType = fillType,
                strokeLineCap = strokeCap,
                strokeLineJoin = strokeJoin,
                strokeLineMiter = 1.0f,
                pathData = pathBuilder.nodes,
                name = "",
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
            )
        }.build()

        // Stored after build so the early return above serves all later reads.
        cachedIcon = imageVector

        return imageVector
    }
