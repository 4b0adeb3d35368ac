package app.message

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Message
import app.content.model.MessageType
import app.databinding2.TitleBinding
import app.resources3.AdDrawables
import drawables.DrawableIds
import graphics.DrawableResources

/**
 * The view holder for displaying messages in a list.
 *
 * @param binding The [TitleBinding] used to bind the message data.
 */
class MessageViewHolder(private val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the [Message] data to the [TitleBinding].
     *
     * @param message The message data to bind.
     */
    fun bindMessage(message: Message) {
        /**
         * Determines the drawable resource ID based on the message type.
         *
         * @return The resource ID of the drawable, or null if no match is found.
         */
        val drawableRes: Int? = when (message.type) {
            // Icons come from three different resource holders, and any type not listed yields
            // null.
            MessageType.AWARD -> AdDrawables.award
            MessageType.BALLOON -> AdDrawables.balloon
            MessageType.INFO -> AdDrawables.info
            MessageType.CLOCK -> DrawableResources.clock
            MessageType.WARNING -> DrawableIds.warning
            else -> null
        }

        // The start drawable is set when a type matched and cleared otherwise; the top, end and
        // bottom drawables are set to null.
        binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
            drawableRes?.let { ContextCompat.getDrawable(itemView.context, it) },
            null, null, null,
        )

        // Assigning viewModel lets the layout's binding expressions read the message fields.
        binding.setViewModel(message)
    }
}
