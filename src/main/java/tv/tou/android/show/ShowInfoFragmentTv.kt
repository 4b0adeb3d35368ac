package tv.tou.android.show

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState

/**
 * The TV show's information pages, reached from the show page's header: the show itself by its id,
 * or its "more" details. Each factory writes the arguments its destination reads
 * (ShowFragmentTvArgs' program, ShowMoreFragmentTvArgs' headerUiState).
 */
class ShowInfoFragmentTv : Fragment() {

    companion object {
        fun newInstance(showId: String) = ShowInfoFragmentTv().apply {
            arguments = bundleOf("program" to showId)
        }

        fun newMoreInstance(headerUiState: OttShowMoreHeaderUiState) = ShowInfoFragmentTv().apply {
            arguments = bundleOf("headerUiState" to headerUiState)
        }
    }
}
