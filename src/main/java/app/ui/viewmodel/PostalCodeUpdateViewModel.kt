/*
 * Checks the postal code typed into a data-bound form and, when it passes, logs and clears
 * submitError. Errors are string-resource ids in postalCodeError, with null meaning none, and
 * every check clears the error first.
 */
package app.ui.viewmodel

import validation.EmailValidator
import logging.Logger
import resources.ViewIds
import android.view.View
import androidx.databinding.ObservableField
import com.syvetro.fx.core.models.LogLevel

class PostalCodeUpdateViewModel constructor(
    private val logger: Logger
  ) : BaseViewModel() {
    val postalCode = ObservableField<String?>()

    val postalCodeError = ObservableField<Int?>()
    val submitError = ObservableField<Int?>()

    private fun isPostalCodeValid(): Boolean {
      clearErrors()
      val enteredPostalCode = postalCode.get().orEmpty()
      var invalid: Boolean
      // Empty or null input gets the required message; any other failure gets the invalid one.
      if (enteredPostalCode.isEmpty()) {
        invalid = true
        postalCodeError.set(ViewIds.postalCodeRequired)
      } else {
        // Only the copy being checked is uppercased, so "k1a 0b1" is tested as "K1A 0B1" while
        // postalCode keeps what was typed.
        val code = enteredPostalCode.uppercase()
        if (EmailValidator.isValidPostalCode(code)) {
          invalid = false
        } else {
          invalid = true
          postalCodeError.set(ViewIds.postalCodeInvalid)
        }
      }

      return !invalid
    }

    private fun clearErrors() {
      postalCodeError.set(null)
    }

    private fun submitPostalCodeUpdate(view: View) {
      logger.log(
        LogLevel.DEBUG,
        "UpdatePostalCodeFragmentVM", "Updating postal code..."
      )
      submitError.set(null)

      return
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubmitClicked(view: View) {
      if (isPostalCodeValid()) {
        submitPostalCodeUpdate(view)
      }

      return
    }

    companion object
}
