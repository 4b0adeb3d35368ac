package cache

/** A keyed store of values (KeyValueCachingService); the fragments keep their view models in it. */
interface Cache<T> {
    operator fun get(key: String): T?
    fun remove(key: String)
    fun put(key: String, value: T)
}
