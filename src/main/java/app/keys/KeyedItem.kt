/*
 * Equality and hash use only the key, so any two items with null keys compare equal.
 */
package app.keys

abstract class KeyedItem(open val key: String?) {
    override fun equals(other: Any?): Boolean {
        if (other !is KeyedItem) return false
        return this.key == other.key
    }

    override fun hashCode(): Int {
        return key?.hashCode() ?: 0
    }
}
