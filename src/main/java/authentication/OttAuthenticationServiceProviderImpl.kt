/*
 * Hands out the account manager only after refreshUser has completed once. The first caller of
 * awaitAccountManager runs the refresh under a mutex, and later callers return at once.
 */
package authentication

import app.account.AccountManager2
import app.account.AccountProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OttAuthenticationServiceProviderImpl(
    private val authenticationService: AccountManager2
) : AccountProvider {

    override val accountManager: AccountManager2 = authenticationService

    private var initialized = false

    private val mutex = Mutex()

    private suspend fun ensureServiceIsInitialized() {
        // This check skips the lock, and the flag is checked again inside the lock, so concurrent
        // first callers do not both refresh.
        if (initialized) return
        mutex.withLock {
            if(initialized.not()){
                authenticationService.refreshUser()
                // Set only after refreshUser returns, so a throwing refresh leaves it false and
                // the next awaitAccountManager() retries.
                initialized = true
            }
        }
    }

    override suspend fun awaitAccountManager(): AccountManager2 {
        ensureServiceIsInitialized()
        return authenticationService
    }
}
