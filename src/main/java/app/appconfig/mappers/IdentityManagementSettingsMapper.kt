/*
 * Assembles IdentityManagementSettings from the identity management DTO. It checks the required
 * tenant, scope and URL fields and delegates the ROPC, client credentials and token exchange
 * sections to injected converters. Everything runs inside one Try whose getOrThrow rethrows the
 * first failure, so a missing field or a throwing sub-converter aborts the whole conversion. The
 * domain, override key and secret pass through as they are, a missing token exchange gets a
 * built-in value, and a missing redirect URI becomes an empty string.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import app.converters.Converter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ClientCredentialsDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.IdentityManagementDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ROPCDto
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.TokenExchangeDto
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ClientCredentials
import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ROPC
import tv.tou.android.domain.appconfiguration.models.identitymanagement.TokenExchange

class IdentityManagementSettingsMapper(
    loggerService: Logger,
    private val rOPCDtoMapper: Converter<ROPCDto, ROPC>,
    private val clientCredentialsDtoMapper: Converter<ClientCredentialsDto, ClientCredentials>,
    private val tokenExchangeDtoMapper: Converter<TokenExchangeDto, TokenExchange>
) : BaseConverter<IdentityManagementDto, IdentityManagementSettings>(loggerService) {
    override fun convert(model: IdentityManagementDto): IdentityManagementSettings {
        // Named arguments are evaluated in the order written. The required fields are therefore
        // checked top to bottom, and a missing one stops the conversion before the later
        // sub-converters run.
        return Try {
            IdentityManagementSettings(
                tenantId = requireValue(model.tenantId, "TenantId"),
                tenantDomain = model.tenantDomain,
                tenant = requireValue(model.tenant, "Tenant"),
                scopes = requireValue(model.scopes, "Scopes"),
                apiScopes = requireValue(model.apiScopes, "ApiScopes"),
                credentialsScopes = requireValue(model.credentialsScopes, "CredentialsScopes"),
                profilingServiceBaseUrl = requireValue(model.profilingServiceBaseUrl, "profilingServiceBaseUrl"),
                overrideClientKey = model.overrideClientKey,
                overrideClientSecret = model.overrideClientSecret,
                ropc = rOPCDtoMapper.convert(requireValue(model.ropc, "Ropc")),
                clientCredentials = clientCredentialsDtoMapper.convert(
                    requireValue(model.clientCredentials, "clientCredentials")
                ),
                tokenExchange = when (model.tokenExchange) {
                  // Unlike ropc and clientCredentials, a missing token exchange section is not an
                  // error. It gets this fixed URI, and the injected converter is called only when
                  // a section is present.
                  null -> TokenExchange("ott://authorize")
                  else -> tokenExchangeDtoMapper.convert(model.tokenExchange)
                },
              redirectUri = model.redirectUri.orEmpty(),
            )
        }.getOrThrow()
    }
}
