/*
 * Builds NavDirections for three exits: to the show-more page with a header state, to the
 * paid-content modal with a message, and to a show through NavigationActions.toShow. The first two
 * pair a ResourceIds action id with a Bundle whose keys match what the matching Args.fromBundle
 * reads.
 */
package tv.tou.android.show

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import app.resources3.NavigationActions
import app.resources3.ResourceIds
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState

class ShowMoreDirections private constructor() {

    private data class ActionShowToShowMore(
        val headerUiState: OttShowMoreHeaderUiState,
    ) : NavDirections {
        @Suppress("DEPRECATION")
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // with putParcelable. The test is on the class rather than the value, so every
                // call takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(OttShowMoreHeaderUiState::class.java)) {
                    putParcelable("headerUiState", headerUiState as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OttShowMoreHeaderUiState::class.java)) {
                    putSerializable("headerUiState", headerUiState as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        OttShowMoreHeaderUiState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }

        override val actionId: Int = ResourceIds.actionShowToShowMore
    }

    private data class ActionToContentPaidModal(
        val paidMessage: String,
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("paidMessage", paidMessage)
            }

        override val actionId: Int = ResourceIds.actionToContentPaidModal
    }

    companion object {
        fun actionShowToShowMore(headerUiState: OttShowMoreHeaderUiState): NavDirections = ActionShowToShowMore(headerUiState)

        fun actionToContentPaidModal(paidMessage: String): NavDirections = ActionToContentPaidModal(paidMessage)

        fun actionToShowFragment(
            program: String,
            selectedEpisode: String?,
            isAutoPlay: Boolean = false,
        ): NavDirections = NavigationActions.toShow(program, selectedEpisode, isAutoPlay)
    }
}
