/*
 * Decodes a required app id and copies it into the domain ROPC through toROPC.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ROPC

@Serializable
data class ROPCModel(
    @SerialName("AppId")
    val appId: String
) {
    fun toROPC() =
        ROPC(
            appId = appId,
        )
}
