/*
 * Checks a free-text gender entry and maps the selected gender to a label resource for a
 * data-bound update screen. onSubmitClicked runs isOtherGenderValid, and if it passes,
 * submitGenderUpdate logs and clears submitError. The label lookup reads selectedGender, which
 * holds a Gender's value rather than the enum itself.
 */
package app.ui.viewmodel

import validation.EmailValidator
import logging.Logger
import resources.GenderStringIds
import resources.ViewIds
import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableBoolean
import com.syvetro.fx.api.login.models.Gender
import com.syvetro.fx.core.models.LogLevel

class GenderUpdateViewModel constructor(
    private val logger: Logger
) : BaseViewModel() {
    val otherGender = ObservableField<String?>()

    val otherGenderError = ObservableField<Int?>()
    val submitError = ObservableField<Int?>()
    private val selectedGender = ObservableField<Int?>()

    val binding = ObservableBoolean()

    private fun isOtherGenderValid(): Boolean {
        clearErrors()
        val enteredGender = otherGender.get().orEmpty()
        // An empty or null entry counts as valid. Only non-empty text must pass isValidGender;
        // otherwise genderInvalid is shown.
        val invalid = if (enteredGender.isEmpty() || EmailValidator.isValidGender(enteredGender)) {
            false
        } else {
            otherGenderError.set(ViewIds.genderInvalid)
            true
        }

        return !invalid
    }

    private fun clearErrors() {
        otherGenderError.set(null)
    }

    private fun submitGenderUpdate(view: View) {
        logger.log(
            LogLevel.DEBUG, "UpdateGenderFragmentVM",
            "Updating gender..."
        )
        submitError.set(null)

        return
    }

    fun getGenderLabelRes(): Int? {
        // Finds the enum whose value equals the stored one. A null or unmatched value gives null,
        // and so does Gender.NULL, so the caller gets no label in those cases.
        val value = Gender.values().find { it.value == selectedGender.get() }

        return when (value) {
            Gender.FEMALE -> GenderStringIds.female
            Gender.MALE -> GenderStringIds.male
            Gender.OTHER -> GenderStringIds.other
            Gender.UNSPECIFIED -> GenderStringIds.unspecified
            Gender.NULL -> null
            null -> null
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSubmitClicked(view: View) {
        if (isOtherGenderValid()) {
            submitGenderUpdate(view)
        }

        return
    }

    companion object
}
