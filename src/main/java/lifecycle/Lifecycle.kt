/*
 * Declares start, stop, pause, resume and destroy callbacks together with an isActive flag.
 */
package lifecycle

interface Lifecycle {

    val isActive: Boolean

    fun onStart()
    fun onStop()

    fun onPause()
    fun onResume()

    fun onDestroy()
}
