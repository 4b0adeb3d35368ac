/*
 * Two display modes, fullscreen or modal, used in the updates package.
 */
package updates

enum class DisplayMode {
    FULLSCREEN,
    MODAL,
}
