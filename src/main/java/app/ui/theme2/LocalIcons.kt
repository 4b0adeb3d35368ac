package app.ui.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local holding the current [OttIcon] set; its default value is a new [OttIcon].
 *
 * [OttTheme] replaces the default set by providing its own value for this local.
 */
internal val LocalIcons: ProvidableCompositionLocal<OttIcon> = staticCompositionLocalOf { OttIcon() }
