/*
 * Inflates the message block layout, fills it from the inherited params and wraps it in an
 * AlertDialog. Setters must run before the dialog is created, because onCreateDialog reads params
 * while building the dialog.
 */
package messagedialog

import android.os.Bundle
import android.app.Dialog

import androidx.appcompat.app.AlertDialog

import app.video.binding.MessageBlockBinding

import common.DimenIds

class MessageDialogFragment : BaseMessageDialog() {
	private lateinit var binding: MessageBlockBinding

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val layoutInflater = requireActivity().layoutInflater
		binding = MessageBlockBinding.inflate(layoutInflater, null, false)
		val alertBuilder = AlertDialog.Builder(requireActivity())
		val alertDialog: AlertDialog = alertBuilder.setView(binding.root).create()
		if (this.closeButtonShown) {
			// Assigned before setupViews reads params, so the dismiss action is in place when the
			// block is set up.
			params.postClickAction = { alertDialog.dismiss() }
		}
		binding.messageBlock.setupViews(params)
		bindCloseButton(binding.button)
		return alertDialog
	}

	override fun onResume() {
		super.onResume()
		val width = resources.getDimensionPixelSize(DimenIds.dialogWidth)
		// -2 is WindowManager.LayoutParams.WRAP_CONTENT
		dialog?.window?.setLayout(width, -2)
		binding.messageBlock.requestFocus()
	}
}
