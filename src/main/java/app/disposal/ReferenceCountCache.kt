/*
 * Shares one provider-built service per key by counting acquires and releases. The first acquire
 * builds the service, and the release that brings the count to zero evicts it.
 */
package app.disposal

class ReferenceCountCache<Service>(private val provider: (key: String) -> Service) {

    private val map = hashMapOf<String, Service>()
    private val counterMap = hashMapOf<String, Int>()

    /**
     * Removes the entry whatever its count, so later releases for this key return null.
     */
    fun evict(key: String): Service? {
        counterMap.remove(key)
        return map.remove(key)
    }

    fun acquire(key: String): Service {
        val counter = (counterMap[key] ?: 0) + 1
        counterMap[key] = counter
        return if (counter == 1) {
            map[key] = provider(key)
            map[key]!!
        } else {
            map[key]!!
        }
    }

    fun release(key: String): Service? {
        if (!counterMap.containsKey(key)) {
            return null
        }
        counterMap[key] = counterMap.getValue(key) - 1
        return if (counterMap.getValue(key) <= 0) {
            evict(key)
        } else null
    }

}
