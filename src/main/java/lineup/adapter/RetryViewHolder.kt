/*
 * Holder for a retry control: bindRetryClick sets the binding's click listener to call the
 * supplied callback, then flushes pending bindings immediately.
 */
package lineup.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageTextBinding6

internal class RetryViewHolder(
    private val binding: ImageTextBinding6,
    private val onRetryClicked: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bindRetryClick() {
        binding.clickListener = View.OnClickListener { onRetryClick(it) }
        binding.executePendingBindings()
    }

    private fun onRetryClick(view: View) {
        onRetryClicked.invoke()
    }
}
