package session

/**
 * Tells its observers whether a user is signed in; AuthStateBridge implements it over the
 * account tracker.
 */
interface UserSessionStore {

    fun clearAuthentication(uniqueId: String)

    fun observeAuthenticationState(uniqueId: String, onStateChanged: (Boolean) -> Unit)
}
