/*
 * Groups a background's color, its gradient and a gradient flag.
 */
package app.content.model

data class BackgroundModel(
    val hasGradient: Boolean,
    val color: Int,
    val gradient: GradientModel,
)
