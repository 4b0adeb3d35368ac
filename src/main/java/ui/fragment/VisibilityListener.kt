/*
 * Shown and hidden callbacks; BaseFragment implements both as no-ops.
 */
package ui.fragment

interface VisibilityListener {
    fun onShown()
    fun onHidden()
}
