/*
 * Builds a black-filled left-pointing arrow as an extension property on Icons.Filled. The result
 * is cached in a file-private variable, so the path is built on the first read and reused after
 * that. The getter checks the cache, builds one path, stores it and returns it.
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
 * Backing cache for the arrow back icon.
 */
private var cachedIcon: ImageVector? = null

/**
 * Filled arrow back icon.
 */
val Icons.Filled.arrowBackIcon: ImageVector
    get() {
        // Returning the cached vector here avoids rebuilding the path on every read.
        cachedIcon?.let { return it }

        // The 24dp size matches the 24-unit viewport, so one path unit maps to one dp.
        val imageVector = ImageVector.Builder("Filled.ArrowBack", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f).apply {
            val fillType = DefaultFillType
            val brush: Brush = SolidColor(Color.Black)
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Bevel
            // The outline runs from (20, 11) to the shaft corner (7.83, 11), then to (13.42,
            // 5.41), (12, 4), the tip (4, 12), (12, 20), (13.41, 18.59), back to (7.83, 13) and
            // right to (20, 13). The final relative step of -2 from y 13 lands on y 11, which is
            // the start point, so close adds no extra edge.
            val pathBuilder = PathBuilder().apply {
                // M20, 11
                moveTo(20.0f, 11.0f)
                // L 7.83, 11
                horizontalLineTo(7.83f)
                // l 5.59, -5.59
                lineToRelative(5.59f, -5.59f)
                // L 12, 4
                lineTo(12.0f, 4.0f)
                // l -8, 8
                lineToRelative(-8.0f, 8.0f)
                // l 8, 8
                lineToRelative(8.0f, 8.0f)
                // l 1.41, -1.41
                lineToRelative(1.41f, -1.41f)
                // L 7.83, 13
                lineTo(7.83f, 13.0f)
                // H 20
                horizontalLineTo(20.0f)
                // V 11
                verticalLineToRelative(-2.0f)
                // z
                close()
            }
            // Because stroke is null, only the black fill is painted and the stroke settings have
            // no visible effect.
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

        // The cache is assigned only after a successful build, so later reads return this same
        // instance.
        cachedIcon = imageVector

        return imageVector
    }
