/*
 * Enumerates the four sort options: alphabetic, none, popular and recent.
 */
package tv.tou.android.domain.toutvapi.models

enum class SortType {
    Alphabetic,
    None,
    Popular,
    Recent
}
