/*
 * Shows a vertical list of toggle buttons, one per LiveFeedUIState, marking the one whose value
 * equals selectedRegionId. Both the list and the selection are fixed at construction, so showing a
 * new selection takes a new adapter. A tap calls the item's liveFeedCta with that item's value,
 * through a throttled listener.
 */
package live3

import app.accessibility4.AccessibilityHelper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import clicks.ThrottledClickListener
import app.databinding2.ToggleButtonBinding
import app.feed.LiveFeedUIState

class LiveFeedAdapter(
    private val items: List<LiveFeedUIState>,
    val selectedRegionId: Int?
) : RecyclerView.Adapter<LiveFeedAdapter.LiveFeedViewHolder>() {

    override fun onBindViewHolder(holder: LiveFeedViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveFeedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ToggleButtonBinding.inflate(inflater, parent, false)
        return LiveFeedViewHolder(binding)
    }

    inner class LiveFeedViewHolder(private val binding: ToggleButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(liveFeedUIState: LiveFeedUIState) {
            binding.apply {
                artwork = liveFeedUIState
                // A null selectedRegionId makes let return null, and null == true is false, so no
                // button is selected.
                selected = selectedRegionId?.let { liveFeedUIState.value == it } == true
                button.setOnClickListener(
                    ThrottledClickListener {
                        liveFeedUIState.liveFeedCta(liveFeedUIState.value)
                    }
                )

                // Reports the row's adapter position to accessibility services as an item in a
                // vertical collection.
                AccessibilityHelper.setCollectionItem(
                    root,
                    bindingAdapterPosition,
                    AccessibilityHelper.Orientation.VERTICAL
                )
            }
        }
    }
}
