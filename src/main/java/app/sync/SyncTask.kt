/*
 * Contract for a component that performs a suspending refresh.
 */
package app.sync

interface SyncTask {
    suspend fun refresh()
}
