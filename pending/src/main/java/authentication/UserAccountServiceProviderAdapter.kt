package authentication

import app.account.StateSource
import auth.UserAccountService
import javax.inject.Provider

class UserAccountServiceProviderAdapter(
    private val provider: Provider<UserAccountService>
) : StateSource {
    /**
     * Asks the provider on every call; no instance is kept here.
     */
    override fun get(): UserAccountService = provider.get()
}
