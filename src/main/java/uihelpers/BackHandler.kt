/*
 * Declares a single back-press callback whose outcome is reported as a Boolean.
 */
package uihelpers

interface BackHandler {

    fun onBackPressed(): Boolean
}
