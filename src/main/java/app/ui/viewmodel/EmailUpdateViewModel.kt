/*
 * Backs an email change form through ObservableFields. The view writes email and
 * emailConfirmation, and the model writes string-resource ids into the error fields, where null
 * means no error is shown. onSubmitClicked checks the email first and the confirmation only if the
 * email passes. When both pass it calls submitEmailUpdate, which logs and resets submitError.
 */
package app.ui.viewmodel

import validation.EmailValidator
import logging.Logger
import resources.ViewIds
import android.view.View
import androidx.databinding.ObservableField
import com.syvetro.fx.core.models.LogLevel

class EmailUpdateViewModel constructor(
    private val logger: Logger
  ) : BaseViewModel() {
    val email = ObservableField<String?>()
    val emailConfirmation = ObservableField<String?>()

    val emailError = ObservableField<Int?>()
    val confirmationError = ObservableField<Int?>()
    val submitError = ObservableField<Int?>()

    private fun isEmailValid(): Boolean {
      // Each check starts by clearing both field errors, so only the error from the latest failing
      // check stays visible.
      clearErrors()
      val enteredEmail = email.get().orEmpty()
      val invalid: Boolean
      // Null text is read as empty and reported as required, not as invalid.
      if (enteredEmail.isEmpty()) {
        invalid = true
        emailError.set(ViewIds.emailRequired)
      } else if (EmailValidator.isValidEmail(enteredEmail)) {
        invalid = false
      } else {
        invalid = true
        emailError.set(ViewIds.emailInvalid)
      }

      return !invalid
    }

    private fun isConfirmationValid(): Boolean {
      clearErrors()
      val enteredConfirmation = emailConfirmation.get().orEmpty()
      val invalid: Boolean
      if (!EmailValidator.isValidPassword(enteredConfirmation)) {
        invalid = true
        confirmationError.set(ViewIds.passwordInvalid)
      } else {
        invalid = false
      }

      return !invalid
    }

    private fun clearErrors() {
      emailError.set(null)
      confirmationError.set(null)
    }

    private fun submitEmailUpdate(view: View) {
      logger.log(
        LogLevel.DEBUG, "UpdateEmailFragmentVM",
        "Updating email..."
      )
      submitError.set(null)

      return
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEmailTextChanged(view: View) {
      val value = email.get()

      return
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubmitClicked(view: View) {
      // && stops at the first failure, so a bad email leaves confirmationError null even when the
      // confirmation is also bad.
      if (isEmailValid() && isConfirmationValid()) {
        submitEmailUpdate(view)
      }

      return
    }

    companion object
}
