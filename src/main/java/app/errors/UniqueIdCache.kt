/*
 * Declares a lookup-and-removal contract for values of type T keyed by a unique string ID.
 */
package app.errors

interface UniqueIdCache<T> {
    fun get(uniqueId: String): T?
    fun remove(uniqueId: String)
}
