/*
 * The two actions a ScreenView can be asked to perform.
 */
package app.ui.state

enum class ChainAction {
    AUTO_CHAINING_CONTINUE,
    ERROR_RETRY;
}
