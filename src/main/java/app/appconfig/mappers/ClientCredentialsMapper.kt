/*
 * Maps client credentials from the remote configuration. The app id is required and the host
 * passes through; getOrThrow rethrows a missing app id to the caller rather than returning null.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ClientCredentialsDto
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ClientCredentials

class ClientCredentialsMapper(
    loggerService: Logger
) : BaseConverter<ClientCredentialsDto, ClientCredentials>(loggerService) {
    override fun convert(model: ClientCredentialsDto): ClientCredentials {
        return Try {
            ClientCredentials(requireValue(model.appId, "AppId"), model.host)
        }.getOrThrow()
    }
}
