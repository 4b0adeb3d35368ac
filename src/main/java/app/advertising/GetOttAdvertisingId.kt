/*
 * Prefers the ppid of the current AccountManager2 user, and falls back to GetUserAdvertisingId
 * when there is no user or no ppid.
 */
package app.advertising

import javax.inject.Provider
import app.account.AccountManager2
class GetOttAdvertisingId(private val ottAuthenticationService: Provider<AccountManager2>, private val advertisingId: GetUserAdvertisingId) {

    suspend fun getOttAdvertisingId(): String? {
        return ottAuthenticationService.get().user?.ppid ?: advertisingId.getAdvertisingId()
    }
}
