package app.advertising

import app.account.AccountManager2
import ads3.InstanceProvider

class GetOttAdvertisingId(private val ottAuthenticationService: InstanceProvider<AccountManager2>, private val advertisingId: GetUserAdvertisingId) {

    suspend fun getOttAdvertisingId(): String {
        // The account's ppid wins. Without a user or ppid, the advertising id is used.
        return ottAuthenticationService.get().user?.ppid ?: advertisingId.getAdvertisingId()
    }
}
