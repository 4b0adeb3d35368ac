/*
 * Descriptive metadata for the mock set; every field defaults to null.
 */
package tv.tou.android.domain.mock.models

data class Info(
    val postmanId: String? = null,
    val name: String? = null,
    val schema: String? = null,
)
