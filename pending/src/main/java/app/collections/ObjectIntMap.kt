/*
 * Maps object keys to Int values by reference identity, keeping keys and values in two parallel
 * arrays sorted by the identityHashCode of each key. Lookups binary-search that order, then scan
 * the neighbours that share the same hash, so distinct keys with equal hashes are still told apart
 * by ===. set either overwrites in place or inserts at the found position, shifting the tail right
 * and doubling both arrays when they are full.
 */
package app.collections

import runtime.identityHashCode

class ObjectIntMap {
    var size = 0
        private set

    var keys = arrayOfNulls<Any>(4)
        private set

    var values = IntArray(4)
        private set

    /**
     * Returns the key's index, or -(insertion point) - 1 when it is absent; e.g. hashes [3, 7, 9]
     * and a new hash 8 end with low = 2, giving -3.
     */
    private fun indexOfKey(key: Any?): Int {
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
    private fun indexOfNearby(midIndex: Int, value: Any?, hash: Int): Int {
        var i = midIndex - 1
        val kks = keys
        val n = size
        while (i >= 0) {
            val v2 = kks[i]
            if (v2 === value) return i
            if (identityHashCode(v2) != hash) break
            i--
        }
        i = midIndex
        while (++i < n) {
            val v2 = kks[i]
            if (v2 === value) return i
            if (identityHashCode(v2) != hash) return -(i + 1)
        }

        // Reached when the equal-hash run reaches the last entry, so the insertion point is the
        // end of the array.
        return -(n + 1)
    }

    /**
     * Returns the value that was replaced, or -1 after inserting a new key.
     */
    operator fun set(key: Any, value: Int): Int {
        val vvs = values
        val i: Int

        if (size > 0) {
            i = indexOfKey(key)
            if (i >= 0) { // the key is already present, so replace its value
                val ret = vvs[i]
                vvs[i] = value
                return ret
            }
        } else i = -1

        var j = -(i + 1)
        val kks = keys
        val n = size

        if (n == kks.size) { // no free space is available, so let's make a bigger one
            val newKks = arrayOfNulls<Any>(n * 2)
            val newVvs = IntArray(n * 2)
            // j now points one past the free slot: the tail from j - 1 moves up one place and
            // index j - 1 receives the new entry.
            ++j
            kks.copyInto(newKks, j, j - 1, n)
            vvs.copyInto(newVvs, j, j - 1, n)
            kks.copyInto(newKks, 0, 0, j - 1)
            vvs.copyInto(newVvs, 0, 0, j - 1)
            keys = newKks
            values = newVvs
        } else {
            ++j
            kks.copyInto(kks, j, j - 1, n)
            vvs.copyInto(vvs, j, j - 1, n)
        }

        keys[j - 1] = key
        values[j - 1] = value
        size++
        return -1
    }

    companion object {
        /**
         * Writes the count directly and leaves both arrays untouched.
         */
        fun setSize(map: ObjectIntMap, size: Int) {
            map.size = size
        }
    }
}
