package app.ui3

/**
 * Data class to aggregate view margins
 */
data class MarginLayout(
    val top: Int = 0,
    val bottom: Int = 0,
    val start: Int = 0,
    val end: Int = 0
)
