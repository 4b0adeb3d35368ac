/*
 * Maps a TokenExchangeDto into the domain TokenExchange, substituting an empty string for a
 * missing redirectUri and copying policyName as is.
 */
package app.appconfig.mappers

import adobe.result.Try
import app.converters.BaseConverter
import logging.Logger
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.TokenExchangeDto
import tv.tou.android.domain.appconfiguration.models.identitymanagement.TokenExchange

class TokenExchangeMapper(loggerService: Logger) : BaseConverter<TokenExchangeDto, TokenExchange>(loggerService) {

    override fun convert(model: TokenExchangeDto) = run {
        TokenExchange(
            redirectUri = model.redirectUri ?: "",
            policyName = model.policyName
        )
    }
}
