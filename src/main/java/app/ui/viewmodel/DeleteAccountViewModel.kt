/*
 * Holds the delete-account screen state in ObservableFields. A click runs email validation, then a
 * Material confirmation dialog, and on Yes calls deleteAccount, which logs and clears the status
 * and message fields. No runs only dismisses the dialog. Invalid input sets errorResId and shows
 * no dialog.
 */
package app.ui.viewmodel

import android.content.DialogInterface
import android.view.View
import androidx.databinding.ObservableField
import app.text2.getLocalizedString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import res.Label
import res.Themes
import validation.EmailValidator

class DeleteAccountViewModel : BaseViewModel() {

    private lateinit var logger: Logger
    val email = ObservableField<String>()
    val errorResId = ObservableField<Int?>()
    val statusResId = ObservableField<Int?>()
    val message = ObservableField<String?>()

    private fun isInputValid(): Boolean {
        var error = false
        // Clearing first lets an earlier error vanish once the email becomes valid.
        clearEmailError()
        if (!EmailValidator.isValidEmail(email.get().orEmpty())) {
            errorResId.set(Label.deleteAccount_enterValidEmail)
            error = true
        }
        return !error
    }

    private fun clearEmailError() {
        errorResId.set(null)
    }

    fun onDeleteClicked(view: View) {
        if (isInputValid()) {
            showDeleteConfirmation(view)
        }
    }

    private fun deleteAccount(view: View) {
        // Logging is skipped while logger is unset, because reading an unset lateinit property
        // throws.
        if (::logger.isInitialized) {
            logger.log(LogLevel.DEBUG, LOG_TAG, "Deleting account...")
        }
        statusResId.set(null)
        message.set(null)
    }

    private fun showDeleteConfirmation(view: View) {
        // The dialog needs a Context, taken from the clicked view, and the same view is passed on
        // to deleteAccount.
        view.context?.let { context ->
            MaterialAlertDialogBuilder(context, Themes.DIALOG)
                .setTitle(context.getLocalizedString(Label.deleteAccount_confirmation_title))
                .setMessage(
                    context.getLocalizedString(Label.deleteAccount_confirmation_message)
                )
                .setPositiveButton(
                    context.getLocalizedString(Label.deleteAccount_action_yes)
                ) { dialog, _ ->
                    onConfirmDelete(dialog, view)
                }
                .setNegativeButton(
                    context.getLocalizedString(Label.cancel)
                ) { dialog, _ ->
                    onCancelDelete(dialog)
                }
                .create()
                .show()
        }
    }

    private fun onConfirmDelete(dialog: DialogInterface, view: View) {
        // The dialog is dismissed before deleteAccount runs.
        dialog.dismiss()
        deleteAccount(view)
    }

    private fun onCancelDelete(dialog: DialogInterface) {
        dialog.dismiss()
    }

    fun onCancelClicked(view: View) {
    }

    companion object {
        private const val LOG_TAG = "DeleteAccountFragmentVM"
    }
}
