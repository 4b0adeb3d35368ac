package app.compose.fade

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * FabDefaults.elevation returns a DefaultFabElevation as this type.
 */
interface TransitionProvider {

    /**
     * Returns the elevation of a floating action button, depending on its
     * [interactionSource].
     */
    @Composable
    fun provideTransition(interactionSource: InteractionSource): State<Dp>
}
