package app.compose.fade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object FabDefaults {

    /**
     * Creates a [TransitionProvider] holding the given elevations, remembered for as
     * long as the values stay the same.
     */
    @Composable
    fun elevation(
        defaultElevation: Dp = 6.dp,
        pressedElevation: Dp = 12.dp,
        focusedElevation: Dp = 8.dp,
        hoveredElevation: Dp = 8.dp
    ): TransitionProvider =
        remember(defaultElevation, pressedElevation, focusedElevation, hoveredElevation) {
            // Built only when one of the four elevations changes. Otherwise recomposition reuses
            // the same instance.
            DefaultFabElevation(
                defaultElevation = defaultElevation,
                pressedElevation = pressedElevation,
                focusedElevation = focusedElevation,
                hoveredElevation = hoveredElevation
            )
        }
}
