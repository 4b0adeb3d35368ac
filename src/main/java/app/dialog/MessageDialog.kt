/*
 * Builds a text-only dialog. onCreateView inflates the message layout, closes the dialog on click
 * when it is dismissible, hides the extra view, lets the message block set itself up from config
 * and fixes the block's width from a dimension resource. Dismissal runs config.onDismiss after the
 * framework's own handling.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.MessageBinding
import designsystem.ThemeResources
import ott.android.component.dialog.views.MessageBlockLayout

class MessageDialog : BaseDialogBuilder() {

    override fun getTheme(): Int =
        ThemeResources.dialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding =
            MessageBinding.inflate(requireActivity().layoutInflater, null, false)

        // postClickAction is assigned before setupViews(config) reads the config; dialogs that are
        // not dismissible keep the existing action.
        if (isDismissible()) {
            config.postClickAction = {
                dialog?.dismiss()
            }
        }
        binding.dialogExtraView.visibility = View.GONE

        binding.dialogMessageBlock.setupViews(config)

        binding.dialogMessageBlock.applyDialogWidth()

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        config.onDismiss?.invoke()
    }

    private fun MessageBlockLayout.applyDialogWidth() {
        layoutParams =
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                width =
                    resources.getDimensionPixelSize(
                        DialogDimens.dialogWidth
                    )
            }
    }

}
