/*
 * A mock response, where name is required and id defaults to null.
 */
package tv.tou.android.domain.mock.models

data class Response(
    val name: String,
    val id: String? = null,
)
