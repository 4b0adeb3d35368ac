/*
 * Keeps one instance per id, built through the subclass's create().
 */
package app.zenvaria

abstract class ZenvaRia<T> {

    private val cache = hashMapOf<String, T>()

    open fun getOrCreate(uniqueId: String): T {
        // The elvis treats a stored null as a miss, so a nullable T that yields null is created
        // again on every call.
        return cache[uniqueId] ?: create().also { cache[uniqueId] = it }
    }

    open fun remove(uniqueId: String) {
        // Removing an unknown id does nothing; after removal, the next getOrCreate builds a fresh
        // instance.
        cache.remove(uniqueId)
    }

    abstract fun create(): T
}
