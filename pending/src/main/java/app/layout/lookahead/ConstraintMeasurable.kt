package app.layout.lookahead

/** An element that can be measured with constraints. */
internal interface ConstraintMeasurable : Measurable {
    /** Measures the element with the given constraints. */
    fun measure(constraints: Long): VideoEventHub
}
