package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import ie.DialogFullscreenBinding
import image.loadImage
import ott.android.component.dialog.views.Alignment
import ott.android.component.dialog.views.MessageBlockLayout
import xe.AppThemes

/**
 * A dialog that takes up the entire screen.
 */
class FullscreenDialog : BaseDialogBuilder() {

    /**
     * Returns the theme resource ID for this dialog.
     *
     * @return The theme resource ID.
     */
    override fun getTheme() = AppThemes.CustomDialogStyle

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * This method inflates the layout for the fullscreen dialog, sets up the views,
     * and configures the dialog's content based on the provided configuration.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's view should be added to.
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state.
     * @return The root View for the fragment's layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater and no parent instead of the supplied inflater. As
        // a result, the views take the activity's theme and the root's layout_ attributes are
        // ignored.
        val binding = DialogFullscreenBinding.inflate(requireActivity().layoutInflater, null, false)
        // postClickAction is set only for dismissible dialogs, and it is set before setupViews reads
        // config.
        if (isDismissible()) {
            config.postClickAction = {
                dialog?.dismiss()
            }
        }

        binding.dialogMessageBlock.setupViews(config)
        setCloseButton(binding.dialogCloseButton)
        // as? yields null if the view is not an ImageView, and loadDialogImage then changes
        // nothing.
        loadDialogImage(binding.dialogImage as? ImageView)
        applyMessageBlockLayout(binding.dialogMessageBlock)
        return binding.root
    }

    /**
     * Loads the dialog image, using either a URL or a resource ID.
     *
     * This method prioritizes loading the image from a URL if provided in the configuration.
     * If no URL is present, it attempts to load the image from a resource.
     * If neither is available, the image view is hidden.
     *
     * @param dialogImage The [ImageView] to load the image into.
     */
    private fun loadDialogImage(dialogImage: ImageView?) {
        // The URL wins over imageId. Each branch ends in an assignment, so its lambda yields Unit
        // and the next elvis never runs after a match.
        config.imageUrl?.let { url ->
            dialogImage?.loadImage(url)
            dialogImage?.visibility = View.VISIBLE

        } ?: config.imageId?.let { resId ->
            dialogImage?.setImageResource(resId)
            dialogImage?.visibility = View.VISIBLE

        // if image resource and url was null
        } ?: run { dialogImage?.visibility = View.GONE }
    }

    /**
     * Sets the image resource ID for the dialog.
     *
     * This image will be displayed at the top of the dialog.
     *
     * @param imageId The resource ID of the image.
     * @return This [FullscreenDialog] instance for method chaining.
     */
    fun setImageRes(@DrawableRes imageId: Int): FullscreenDialog {
        config.imageId = imageId
        return this
    }

    /**
     * Sets the image URL for the dialog.
     *
     * This image will be displayed at the top of the dialog. If both an image resource and a URL are provided,
     * the URL will take precedence.
     *
     * @param imageUrl The URL of the image.
     * @return This [FullscreenDialog] instance for method chaining.
     */
    fun setImageUrl(imageUrl: String): FullscreenDialog {
        config.imageUrl = imageUrl
        return this
    }

    /**
     * Applies layout adjustments to the message block layout.
     *
     * If the message block alignment is on the left and the configuration asks for a fixed width,
     * this method adjusts the layout parameters to ensure proper alignment within the dialog.
     *
     * @param messageBlock The [MessageBlockLayout] to adjust.
     */
    private fun applyMessageBlockLayout(messageBlock: MessageBlockLayout) {
        // Adjust the layout parameters of the message block to ensure left alignment.
        if (messageBlock.alignment == Alignment.LEFT && config.hasFixedMessageWidth) {
            // Throws ClassCastException unless the message block's parent is a ConstraintLayout.
            val layoutParams = messageBlock.layoutParams as ConstraintLayout.LayoutParams
            // Sets endToEnd to 0 to change the constraint.
            layoutParams.endToEnd = 0
            // The width comes from a dimension resource, converted to whole pixels.
            layoutParams.width = messageBlock.resources.getDimensionPixelSize(DialogDimens.messageBlockWidth)
            // Reassigning the params, rather than only mutating them, is what requests a new
            // layout.
            messageBlock.layoutParams = layoutParams
        }
    }
}
