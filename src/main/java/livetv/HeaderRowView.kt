/*
 * Inflates a header layout into itself. bind passes a row's UI state to the binding and sets the
 * title from a string resource when an ID is present, otherwise from the plain description.
 */
package livetv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.LiveHeaderBinding2
import live.rows.LiveLinearRow

@SuppressLint("ViewConstructor")
class HeaderRowView(context: Context) :
        FrameLayout(context) {
    var binding: LiveHeaderBinding2 = LiveHeaderBinding2.inflate(LayoutInflater.from(context), this, true)

    internal fun bind(liveHeaderRow: LiveLinearRow) {
        val uiState = liveHeaderRow.uiState
        binding.viewModel = uiState
        binding.titleText.text =
                uiState.descriptionResId?.let { binding.root.resources.getString(it) } ?: uiState.description
        binding.headerCard.bindState(uiState)
        // Each bind also moves focus to the root view.
        binding.root.requestFocus()
    }
}
