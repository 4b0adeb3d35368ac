/*
 * Holds two shared nullable strings; each take function returns its value once and then clears it.
 */
package artwork

object PendingStrings {
    private var pendingFirst: String? = null
    private var pendingSecond: String? = null

    fun clearPending() {
        pendingFirst = null
        pendingSecond = null
    }

    fun takeFirst(): String? = pendingFirst.also { pendingFirst = null }

    fun takeSecond(): String? = pendingSecond.also { pendingSecond = null }
}
