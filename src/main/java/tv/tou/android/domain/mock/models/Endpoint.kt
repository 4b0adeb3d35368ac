/*
 * A named endpoint with an optional list of responses; all fields default to null.
 */
package tv.tou.android.domain.mock.models

data class Endpoint(
    val name: String? = null,
    val id: String? = null,
    val responses: List<Response>? = null,
)
