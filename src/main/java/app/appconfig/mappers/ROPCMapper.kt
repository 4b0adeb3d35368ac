/*
 * Maps an ROPCDto into the domain ROPC, requiring appId through requireValue and copying
 * policyName as is.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ROPCDto
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ROPC

class ROPCMapper(loggerService: Logger) : BaseConverter<ROPCDto, ROPC>(loggerService) {

    override fun convert(model: ROPCDto) = run {
        ROPC(
            appId = model.appId.requireValue("AppId"),
            policyName = model.policyName
        )
    }
}
