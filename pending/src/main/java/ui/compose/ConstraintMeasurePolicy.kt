package ui.compose

import app.layout.lookahead.ConstraintMeasurable
import app.layout.lookahead.MeasurePolicy
import app.layout.lookahead.MeasureResult
import app.layout.lookahead.MeasureScope
import app.layout.lookahead.Placeable.PlacementScope
import app.layout.unit.Constraints

private object ConstraintMeasurePolicy : MeasurePolicy {

    /**
     * Ignores the measurables entirely. It takes the maximum width and height from the constraints
     * and places nothing, since the placement block is empty.
     */
    override fun MeasureScope.measure(measurables: List<ConstraintMeasurable>, constraints: Constraints): MeasureResult =
        layout(constraints.maxWidth, constraints.maxHeight, placementBlock = placementBlock)

    private val placementBlock: PlacementScope.() -> Unit = {}
}
