/*
 * Supplies an advertising ID, or null, from a suspending call.
 */
package app.advertising2

interface AdvertisingIdSource {
    suspend fun getAdvertisingId(): String?
}
