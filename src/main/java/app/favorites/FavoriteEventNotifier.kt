/*
 * Declares a single hook for announcing that favorites have changed.
 */
package app.favorites

interface FavoriteEventNotifier {

    fun notifyChanged()
}
