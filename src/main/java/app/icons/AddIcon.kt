/*
 * Builds a black-filled plus sign as an extension property on Icons.Filled. The result is kept in
 * a file-private variable, so the path is assembled only on the first read and later reads return
 * the same ImageVector. The getter checks that cache, builds one path, stores it and returns it.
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
 * Backing cache for the add icon.
 */
private var cachedIcon: ImageVector? = null

/**
 * Filled add icon.
 */
val Icons.Filled.addIcon: ImageVector
    get() {
        // A non-null cache returns at once and skips the builder; without this check every read
        // would allocate a new vector.
        cachedIcon?.let { return it }

        // The 24dp default size and the 24-unit viewport give one path unit per dp, so the
        // coordinates below fall between 0 and 24.
        val imageVector = ImageVector.Builder("Filled.Add", Dp(24.0f), Dp(24.0f), 24.0f, 24.0f).apply {
            val fillType = DefaultFillType
            val brush: Brush = SolidColor(Color.Black)
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Bevel
            // Traces one twelve-edge outline starting at (19, 13). The horizontal bar spans x 5 to
            // 19 over y 11 to 13, and the vertical bar spans y 5 to 19 over x 11 to 13, so each
            // arm is 2 units thick.
            val pathBuilder = PathBuilder().apply {
                // M19, 13
                moveTo(19.0f, 13.0f)
                // l -6, 0
                horizontalLineToRelative(-6.0f)
                // l 0, 6
                verticalLineToRelative(6.0f)
                // l -2, 0
                horizontalLineToRelative(-2.0f)
                // l 0, -6
                verticalLineToRelative(-6.0f)
                // H 5
                horizontalLineTo(5.0f)
                // l 0, -2
                verticalLineToRelative(-2.0f)
                // l 6, 0
                horizontalLineToRelative(6.0f)
                // V 5
                verticalLineTo(5.0f)
                // l 2, 0
                horizontalLineToRelative(2.0f)
                // l 0, 6
                verticalLineToRelative(6.0f)
                // l 6, 0
                horizontalLineToRelative(6.0f)
                // l 0, 2
                verticalLineToRelative(2.0f)
                // z
                close()
            }
            // With stroke null only the fill is painted, so the stroke width, cap, join and miter
            // values do not change the drawn shape.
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

        // The cache is stored only after build returns, so the next read takes the early return
        // above.
        cachedIcon = imageVector

        return imageVector
    }
