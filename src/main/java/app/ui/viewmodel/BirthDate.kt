package app.ui.viewmodel

/**
 * A birth month and year as the registration date picker gives them; month is zero-based.
 */
data class BirthDate(
    val month: Int,
    val year: Int
)
