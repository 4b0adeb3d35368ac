package app.lineup2

/**
 * Type of a My Lineup call to action.
 */
enum class LineupCtaType {
    /**
     * DEFAULT is the type LineupCta uses when none is given.
     */
    DEFAULT,
    ERROR
}
