/*
 * Adapts an injected AuthSession provider to StateSource and asks the provider again on every get
 * call.
 */
package authentication

import app.account.StateSource
import auth.AuthSession
import javax.inject.Provider

class UserAccountServiceProviderAdapter(
    private val provider: Provider<AuthSession>
) : StateSource {
    override fun get(): AuthSession = provider.get()
}
