/*
 * Holds the mock set's info and its APIs; both default to null.
 */
package tv.tou.android.domain.mock.models

data class Collection(
    val info: Info? = null,
    val apis: List<Api>? = null,
)
