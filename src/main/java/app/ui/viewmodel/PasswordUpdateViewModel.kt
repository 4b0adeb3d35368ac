/*
 * Checks a new password and its confirmation for a data-bound update form. Failures write
 * string-resource ids into passwordError or confirmError, where null hides the message.
 * onSubmitClicked checks the password, then the confirmation, and calls submitPasswordUpdate only
 * when both pass; that method logs and clears submitError.
 */
package app.ui.viewmodel

import validation.EmailValidator
import logging.Logger
import resources.ViewIds
import android.view.View
import androidx.databinding.ObservableField
import com.syvetro.fx.core.models.LogLevel

class PasswordUpdateViewModel constructor(
    private val logger: Logger
  ) : BaseViewModel() {
    val password = ObservableField<String?>()
    val confirmPassword = ObservableField<String?>()

    val passwordError = ObservableField<Int?>()
    val confirmError = ObservableField<Int?>()
    val submitError = ObservableField<Int?>()

    private fun isPasswordValid(): Boolean {
      // Both errors are cleared at the start of each check. The confirmation is checked only after
      // the password has passed, so this reset never removes an error that should stay.
      clearErrors()
      val enteredPassword = password.get().orEmpty()
      val invalid: Boolean
      if (!EmailValidator.isValidPassword(enteredPassword)) {
        invalid = true
        passwordError.set(ViewIds.passwordInvalid)
      } else {
        invalid = false
      }

      return !invalid
    }

    private fun isConfirmPasswordValid(): Boolean {
      clearErrors()
      val enteredConfirmation = confirmPassword.get().orEmpty()
      val invalid: Boolean
      // The confirmation fails if it breaks the password rules or differs from password; for
      // example, "Abc12345" against "abc12345" fails on case. Null on either side counts as empty.
      if (!EmailValidator.isValidPassword(enteredConfirmation) || enteredConfirmation != password.get().orEmpty()) {
        invalid = true
        confirmError.set(ViewIds.passwordInvalid)
      } else {
        invalid = false
      }

      return !invalid
    }

    private fun clearErrors() {
      passwordError.set(null)
      confirmError.set(null)
    }

    private fun submitPasswordUpdate(view: View) {
      logger.log(
        LogLevel.DEBUG, "UpdatePasswordFragmentVM",
        "Updating password..."
      )
      submitError.set(null)

      return
    }

    @Suppress("UNUSED_PARAMETER")
    fun onPasswordTextChanged(view: View) {
      return
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubmitClicked(view: View) {
      if (isPasswordValid() && isConfirmPasswordValid()) {
        submitPasswordUpdate(view)
      }

      return
    }

    companion object
}
