/*
 * Generic map keyed by reference identity, storing keys and values in parallel arrays ordered by
 * identityHashCode and starting at the given capacity. Every operation goes through indexOfKey's
 * binary search and the equal-hash neighbour scan. set inserts or overwrites, remove shifts the
 * tail left and nulls the freed last slot, and a full array doubles on insert. Values come back
 * through unchecked casts to Value.
 */
package app.collections

import runtime.identityHashCode

class ObjectMap<Key : Any, Value>(capacity: Int = 16) {
    var size: Int = 0
        private set

    var keys: Array<Any?> = arrayOfNulls(capacity)
        private set

    var values: Array<Any?> = arrayOfNulls(capacity)
        private set

    fun isNotEmpty(): Boolean = size > 0

    /**
     * A negative result encodes the insertion point as -(index) - 1, which set decodes with -(i +
     * 1).
     */
    private fun indexOfKey(key: Key): Int {
        val hash = identityHashCode(key)
        var low = 0
        var high = size - 1
        val kks = keys

        while (low <= high) {
            val mid = (low + high) ushr 1
            val value = kks[mid]
            val cmp = identityHashCode(value).compareTo(hash)
            if (cmp < 0) low = mid + 1 else if (cmp > 0) high = mid - 1
            else if (key === value) return mid // Quickly returns value index if the value is the same
            else return indexOfNearby(mid, key, hash)
        }

        return -low - 1
    }

    // Scans the neighbours that share the same identity hash
    private fun indexOfNearby(midIndex: Int, key: Any?, hash: Int): Int {
        var i = midIndex - 1
        val kks = keys
        val n = size
        while (i >= 0) {
            val v2 = kks[i]
            if (v2 === key) return i
            if (identityHashCode(v2) != hash) break
            i--
        }
        i = midIndex
        while (++i < n) {
            val v2 = kks[i]
            if (v2 === key) return i
            if (identityHashCode(v2) != hash) return -(i + 1)
        }

        return -(n + 1)
    }

    fun clear() {
        size = 0
        // Nulls every slot so the arrays drop their references, while the capacity stays as it
        // was.
        keys.fill(null)
        values.fill(null)
    }

    operator fun contains(key: Key): Boolean {
        return indexOfKey(key) >= 0
    }

    operator fun get(key: Key): Value? {
        val i = indexOfKey(key)
        return if (i >= 0) values[i] as Value else null
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    fun remove(key: Key): Value? {
        val i = indexOfKey(key)

        if (i >= 0) {
            val vvs = values
            val ret = vvs[i]
            val n = size
            val kks = keys
            kks.copyInto(kks, i, i + 1, n)
            vvs.copyInto(vvs, i, i + 1, n)
            // After the left shift, the old last slot still holds a duplicate entry, so it is
            // cleared.
            kks[n - 1] = null
            vvs[n - 1] = null
            size--
            return ret as Value
        }

        return null
    }

    operator fun set(key: Key, value: Value) {
        val kks = keys
        val vvs = values
        val n = size
        val i = indexOfKey(key)

        if (i >= 0) vvs[i] = value
        else {
            var j = -(i + 1)
            // Example: 16 entries in a capacity of 16 allocate 32-slot arrays; the tail from j is
            // copied one slot up, the head before j is copied unchanged, and j receives the new
            // entry.
            val resize = n == kks.size
            val newKks = if (resize) arrayOfNulls<Any>(n * 2) else kks
            kks.copyInto(newKks, j + 1, j, n)
            if (resize) kks.copyInto(newKks, 0, 0, j)
            newKks[j] = key
            this.keys = newKks
            val newVvs = if (resize) arrayOfNulls<Any>(n * 2) else vvs
            vvs.copyInto(newVvs, j + 1, j, n)
            if (resize) vvs.copyInto(newVvs, 0, 0, j)
            newVvs[j] = value
            this.values = newVvs
            size = n + 1
        }
    }

    companion object {
        fun setSize(map: ObjectMap<*, *>, size: Int) {
            map.size = size
        }
    }
}
