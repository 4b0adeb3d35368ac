/*
 * Inflates the live header layout into itself. bind gives the binding the row's UI state, its logo
 * and region state and the live view model as variables, then hands the state to the header card.
 */
package livetv

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.LiveHeaderBinding
import live.rows.LiveHeaderRow
import tv.tou.android.live.viewmodels.OttLiveViewModel

@SuppressLint("ViewConstructor")
class LiveHeaderView(context: Context) : FrameLayout(context) {
    var binding: LiveHeaderBinding =
            LiveHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    internal fun bind(liveHeaderRow: LiveHeaderRow, ottLiveViewModel: OttLiveViewModel) {
        val uiState = liveHeaderRow.uiState
        binding.headerActions = uiState
        binding.liveViewModel = ottLiveViewModel
        binding.headerCallbacks = liveHeaderRow.networkLogoRegionNameUIState
        binding.liveHeaderCard.bindLiveState(uiState)
    }
}
