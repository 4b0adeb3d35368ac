/*
 * Holds a discount's description plus an optional product plan id and end date.
 */
package app.profile2

import java.time.LocalDateTime

data class Discount(
    val productPlanId: String?,
    val description: String,
    val endDate: LocalDateTime?,
)
