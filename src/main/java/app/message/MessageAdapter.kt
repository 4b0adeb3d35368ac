package app.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Message
import app.databinding2.TitleBinding

/**
 * The adapter to bind a list of messages to a recycler view.
 *
 * @param messages The list of [Message] objects to be displayed in the [RecyclerView].
 */
class MessageAdapter(private var messages: List<Message> = emptyList()) : RecyclerView.Adapter<MessageViewHolder>() {

    /**
     * Binds the message data to the [MessageViewHolder] at the specified position.
     *
     * @param holder The [MessageViewHolder] to bind the data to.
     * @param position The position of the item in the list.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // position stays within 0 until messages.size because getItemCount reports messages.size;
        // list indexing throws outside that range.
        holder.bindMessage(messages[position])
    }

    /**
     * Creates a new [MessageViewHolder] by inflating the binding layout.
     *
     * @param parent The parent [ViewGroup] where the new view will be added.
     * @param viewType The view type of the new view (unused in this implementation).
     * @return A new [MessageViewHolder].
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, while parent still
        // supplies the layout params.
        val binding = TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder keeps its own binding for all later binds.
        return MessageViewHolder(binding)
    }

    /**
     * Returns the total number of items in the list.
     *
     * @return The number of items.
     */
    override fun getItemCount(): Int = messages.size
}
