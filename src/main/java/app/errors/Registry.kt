package app.errors

/**
 * Keeps one instance per unique id: get creates or returns it, remove drops it.
 */
interface Registry<T> {

    fun get(uniqueId: String): T

    fun remove(uniqueId: String)
}
