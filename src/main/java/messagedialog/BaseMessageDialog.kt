/*
 * Collects message dialog content in a shared MessageBlockParams through chained setters, each
 * writing one group of fields and returning this. Subclasses read params when building their view
 * and call bindCloseButton to wire the close control.
 */
package messagedialog

import android.view.View

import androidx.fragment.app.DialogFragment

abstract class BaseMessageDialog : DialogFragment() {
	protected val params = MessageBlockParams()
	/**
	 * Fixed at true, so bindCloseButton always shows the button and sets its click listener.
	 */
	protected val closeButtonShown: Boolean = true

	protected fun bindCloseButton(closeButton: View) {
		closeButton.visibility = if (this.closeButtonShown) View.VISIBLE else View.GONE
		if (this.closeButtonShown) {
			closeButton.setOnClickListener { v -> dismissDialog(this, v) }
		}
	}

	private fun dismissDialog(fragment: BaseMessageDialog, v: View?) {
		fragment.dialog?.dismiss()
	}

	fun setMessageId(messageId: Int): BaseMessageDialog {
		params.messageId = messageId
		return this
	}

	/**
	 * Omitting iconId or listener overwrites any earlier value with null.
	 */
	fun setNegativeButton(textId: Int, iconId: Int? = null, listener: View.OnClickListener? = null): BaseMessageDialog {
		params.negativeButtonIconId = iconId
		params.negativeButtonTextId = textId
		params.negativeButtonListener = listener
		return this
	}

	fun setPositiveButton(textId: Int, iconId: Int? = null, listener: View.OnClickListener? = null): BaseMessageDialog {
		params.positiveButtonIconId = iconId
		params.positiveButtonTextId = textId
		params.positiveButtonListener = listener
		return this
	}

	fun setTitleId(titleId: Int): BaseMessageDialog {
		params.titleId = titleId
		return this
	}
}
