/*
 * Array of atomic references that grows on demand. Reads past the end return null. Writes past the
 * end copy the contents into a larger array and publish it through the volatile field.
 */
package app.dispatch2

import java.util.concurrent.atomic.AtomicReferenceArray

internal class AtomicArray<T>(initialLength: Int) {
    @Volatile
    private var array = AtomicReferenceArray<T?>(initialLength)

    fun getSize() = array.length()

    fun get(index: Int): T? {
        val currentArray = array
        return if (index < currentArray.length()) currentArray.get(index) else null
    }

    fun set(index: Int, value: T) {
        val currentArray = array
        val currentSize = currentArray.length()

        if (index < currentSize) {
            currentArray.set(index, value)
        } else {
            // The new length is at least double the old one. For size 4, index 10 gives length 11
            // and index 5 gives length 8.
            val n = AtomicReferenceArray<T?>((index + 1).coerceAtLeast(currentSize * 2))
            for (i in 0 until currentSize) {
                n.set(i, currentArray.get(i))
            }
            n.set(index, value)
            array = n
        }
    }
}
