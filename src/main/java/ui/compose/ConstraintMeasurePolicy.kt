/*
 * Measure policy that reports the largest size the constraints allow but never measures or places
 * its children, so no children are drawn.
 */
package ui.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Constraints

private object ConstraintMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.maxWidth, constraints.maxHeight, placementBlock = placementBlock)

    /**
     * A single empty placement block is shared by every measure pass.
     */
    private val placementBlock: PlacementScope.() -> Unit = {}
}
