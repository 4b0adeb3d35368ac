/*
 * Pairs a receiver's display name with its Cast application id.
 */
package cast

data class CastReceiver(
    val name: String,
    val appId: String,
)
