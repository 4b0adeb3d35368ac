/*
 * Outer wrapper holding an optional mock collection, null by default.
 */
package tv.tou.android.domain.mock.models

data class Mock(
    val collection: Collection? = null,
)
