package http2

/**
 * Bit i of presentFlags is set exactly when values[i] was assigned through set; setting ids 1 and
 * 7 gives flags 130 and size() 2.
 */
class Settings2 {
    /** Bitfield of which flags that values contains. */
    private var presentFlags: Int = 0
    private val values = IntArray(10)

    fun getValue(id: Int): Int {
        return values[id]
    }

    /**
     * Returns the header table size, or -1 if this setting is unset. This uses [1].
     */
    fun getHeaderTableSize(): Int {
        val bit = 1 shl 1
        return if (presentFlags and bit != 0) values[1] else -1
    }

    /**
     * Returns the flow control window for newly created streams. This uses [7].
     */
    fun getInitialWindowSize(): Int {
        val bit = 1 shl 7
        // 0xffff is 65535, returned while id 7 has not been set.
        return if (presentFlags and bit != 0) values[7] else 0xffff
    }

    /**
     * Returns the maximum number of concurrent streams the peer will allow to
     * be initiated by this endpoint. Defaults to [Integer.MAX_VALUE]. This
     * uses [4].
     */
    fun getMaxConcurrentStreams(): Int {
        val bit = 1 shl 4
        return if (presentFlags and bit != 0)
            values[4]
        else
            Integer.MAX_VALUE
    }

    /**
     * Returns the largest data frame that is acceptable. This uses [5].
     */
    fun getMaxFrameSize(defaultValue: Int): Int {
        val bit = 1 shl 5
        return if (presentFlags and bit != 0) values[5] else defaultValue
    }

    operator fun get(id: Int): Boolean {
        return presentFlags and (1 shl id) != 0
    }

    /**
     * Copies only the entries present in other, overwriting ours; entries other lacks keep their
     * current value.
     */
    fun merge(other: Settings2) {
        for (i in 0 until 10) {
            if (other[i]) set(i, other.getValue(i))
        }
    }

    operator fun set(id: Int, value: Int): Settings2 {
        // Returning this keeps call chains working even when the id is dropped.
        if (id < 0 || id >= values.size) {
            return this
            // Discard unknown settings.
        }
        presentFlags = presentFlags or (1 shl id)
        values[id] = value
        return this
    }

    fun size(): Int {
        return Integer.bitCount(presentFlags)
    }

    companion object
}
