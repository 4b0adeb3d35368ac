/*
 * Builds a dialog that shows an image above a message. onCreateView inflates the layout and wires
 * dismissal into the shared config. It then lets the message block set itself up from that config
 * and fixes the block's width. Finally it shows the image from a URL or resource ID, or hides the
 * image group and recentres the message. Because the URL is read only while the view is created,
 * setImageUrl must be chained before the dialog is shown.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import databinding.ImageMessageBinding
import designsystem.ThemeResources
import image.loadImage
import ott.android.component.dialog.views.Alignment
import ott.android.component.dialog.views.MessageBlockLayout

class ImageMessageDialog : BaseDialogBuilder() {

    /**
     * Returns this builder so calls can be chained; a non-null URL takes precedence over
     * config.imageId when the view is bound.
     */
    fun setImageUrl(imageUrl: String) = apply {
        config.imageUrl = imageUrl
    }

    override fun getTheme(): Int =
        ThemeResources.dialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val binding =
            ImageMessageBinding.inflate(requireActivity().layoutInflater, null, false)

        // Only dismissible dialogs get a click action that closes them; otherwise postClickAction
        // keeps whatever config already holds. It is assigned before setupViews(config), so the
        // config handed over already carries it.
        if (isDismissible()) {
            config.postClickAction = {
                dialog?.dismiss()
            }
        }
        binding.dialogExtraView.visibility = View.GONE

        binding.dialogMessageBlock.setupViews(config)

        binding.dialogMessageBlock.applyDialogWidth()

        // With as?, dialogImage is null if the bound view is not an ImageView, so the load calls
        // in bindImageOrHide are skipped while the group and message block are still updated.
        val dialogImage =
            binding.dialogImage as? ImageView

        val dialogImageGroup =
            binding.dialogImageGroup

        val dialogMessageBlock =
            binding.dialogMessageBlock

        dialogImage.bindImageOrHide(
            dialogImageGroup = dialogImageGroup,
            dialogMessageBlock = dialogMessageBlock,
        )

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The config callback runs after super.onDismiss, so it fires once the framework has
        // handled the dismissal.
        config.onDismiss?.invoke()
    }

    private fun MessageBlockLayout.applyDialogWidth() {
        // The block must sit in a ConstraintLayout because the hard cast throws otherwise;
        // reassigning layoutParams makes the view apply the new width.
        layoutParams =
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                width =
                    resources.getDimensionPixelSize(
                        DialogDimens.dialogWidth
                    )
            }
    }

    private fun ImageView?.bindImageOrHide(
        dialogImageGroup: Group?,
        dialogMessageBlock: MessageBlockLayout,
    ) {

        // The URL wins because `||` stops at the first non-null source, so imageId is used only
        // when imageUrl is null. Either source shows the image group, sets the title's gone-top
        // margin to 0 and left-aligns the message block.
        val hasImage =
            config.imageUrl?.also { imageUrl ->
                this?.loadImage(imageUrl)
                dialogImageGroup?.visibility = View.VISIBLE
                dialogMessageBlock.setTitleGoneTopMargin(0)
                dialogMessageBlock.updateAlignment(
                    Alignment.LEFT
                )
            } != null ||
                    config.imageId?.also { imageResId ->
                        this?.setImageResource(imageResId)
                        dialogImageGroup?.visibility = View.VISIBLE
                        dialogMessageBlock.setTitleGoneTopMargin(0)
                        dialogMessageBlock.updateAlignment(
                            Alignment.LEFT
                        )
                    } != null

        if (!hasImage) {
            // No image: re-anchor the message block and centre its content
            dialogMessageBlock.layoutParams =
                (dialogMessageBlock.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    // Setting endToEnd to 0, ConstraintLayout's parent ID, detaches the block's
                    // end from the image and pins it to the parent's end, so the block takes the
                    // space the image would have used.
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = 0
                }

            dialogMessageBlock.updateAlignment(
                Alignment.CENTER
            )

            dialogImageGroup?.visibility = View.GONE
        }
    }
}
