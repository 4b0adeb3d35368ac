/*
 * Declares read access to settings whose enabled flag and limit may be null.
 */
package model.settings

interface Settings2 {
    companion object {
    }

    fun isEnabled(): Boolean?
    fun getName(): String
    fun getCount(): Int
    fun getLimit(): Int?
}
