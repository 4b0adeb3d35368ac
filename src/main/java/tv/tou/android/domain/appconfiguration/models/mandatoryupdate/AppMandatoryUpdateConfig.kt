/*
 * Serializable container for the list of mandatory-update entries in app configuration.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable

@Serializable
data class AppMandatoryUpdateConfig(
    val appMandatoryUpdates: List<AppMandatoryUpdate>
)
