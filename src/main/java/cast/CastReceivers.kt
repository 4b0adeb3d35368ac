/*
 * Fixed receiver entries, one per environment, each pairing a display name with a Cast application
 * id.
 */
package cast

object CastReceivers {
    val dev = CastReceiver("DEV", "YOUR_DEV_CAST_APP_ID")
    val qa = CastReceiver("QA", "YOUR_QA_CAST_APP_ID")
    val staging = CastReceiver("STAGING", "YOUR_STAGING_CAST_APP_ID")
    val prod = CastReceiver("PROD", "YOUR_PROD_CAST_APP_ID")
}
