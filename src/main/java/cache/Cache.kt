package cache

/** Values of type T by string key (KeyValueCachingService keeps them in memory). */
interface Cache<T : Any> {
    operator fun get(key: String): T?
    fun put(key: String, value: T)
    fun remove(key: String)
}
