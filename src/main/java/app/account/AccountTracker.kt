/*
 * Combines token and auth-state observation with adding and removing analytics login listeners by
 * string key.
 */
package app.account

import analytics6.AnalyticsLoginListener
import auth.AccessTokenObserver
import auth.AuthStateObserver

interface AccountTracker : AccessTokenObserver, AuthStateObserver {
    fun registerListener(key: String, accountAnalyticsListener: AnalyticsLoginListener)
    fun removeKey(key: String)
}
