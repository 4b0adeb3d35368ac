/*
 * Exposes the ApiEnvironmentService as the TokenInfo that the network modules consume.
 */
package app.di

import environment.ApiEnvironmentService
import token.TokenInfo

class ConfigurationBindingModule {

    fun bindConfiguration(service: ApiEnvironmentService): TokenInfo {
        return service
    }

}
