/*
 * A named API with an optional endpoint list; every field defaults to null.
 */
package tv.tou.android.domain.mock.models

data class Api(
    val name: String? = null,
    val id: String? = null,
    val endpoints: List<Endpoint>? = null,
)
