/*
 * Turns a layout name into a LineupLayout by case-insensitive name match, falling back to SWIMLANE
 * for null or unmatched input.
 */
package app.content.model

enum class LineupLayout {
    CAROUSEL,
    GRID,
    GRIDCIRCLE,
    SWIMLANE,

    SWIMLANE2X,
    SWIMLANECIRCLE;

    companion object {
        fun fromString(type: String?): LineupLayout {
            LineupLayout.values().forEach {
                if (it.name.equals(type, true)) {
                    return it
                }
            }
            return SWIMLANE
        }
    }
}
