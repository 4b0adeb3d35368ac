/*
 * The screen starts in INPUT_EMAIL and moves to EMAIL_SENT after the first successful send.
 */
package app.ui.viewmodel

enum class ForgotPasswordState {
    INPUT_EMAIL,
    EMAIL_SENT
}
