/*
 * Supplies an AccountManager2: nullable via the property, non-null via a suspending call.
 */
package app.account

interface AccountProvider {
    val accountManager: AccountManager2?
    suspend fun awaitAccountManager(): AccountManager2
}
