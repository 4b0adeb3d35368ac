/*
 * Creates the navigation action from the show screen to the show-more screen. It uses the same
 * action id as ShowMoreDirections and puts the header state into a fresh Bundle under
 * "headerUiState", the key that ShowMoreFragmentTvArgs.fromBundle reads.
 */
package tv.tou.android.show

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import app.resources3.ResourceIds
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState

class ShowToShowMoreDirections private constructor() {

    private data class ActionShowToShowMore(
        val headerUiState: OttShowMoreHeaderUiState,
    ) : NavDirections {
        @Suppress("DEPRECATION")
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable wins when the type implements both interfaces. If it implements
                // neither, reading arguments throws and no bundle is built.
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

    companion object {
        fun actionShowToShowMore(headerUiState: OttShowMoreHeaderUiState): NavDirections = ActionShowToShowMore(headerUiState)
    }
}
