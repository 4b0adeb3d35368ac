/*
 * Gets or creates a VeldaTecSession for each unique id, and releases it by that id.
 */
package app.veldatec

interface AutomaticChainingRegistry {
    fun getOrCreate(uniqueId: String): VeldaTecSession
    fun release(uniqueId: String)
}
