/*
 * Callback that receives a new integer position when it changes.
 */
package app.home.carousel

interface PositionListener {
    fun onPositionChanged(position: Int)
}
