/*
 * Restores the show-more header state from a navigation Bundle by reading the "headerUiState"
 * entry that either directions class writes. It fails fast when the entry is missing, holds null,
 * or has an unsupported type.
 */
package tv.tou.android.show

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState

data class ShowMoreFragmentTvArgs(
    val headerUiState: OttShowMoreHeaderUiState,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowMoreFragmentTvArgs {
            // The class loader is set first so that the Bundle can unmarshal the header state's
            // own class when the entry is read.
            bundle.classLoader = ShowMoreFragmentTvArgs::class.java.classLoader
            val __headerUiState : OttShowMoreHeaderUiState?
            if (bundle.containsKey("headerUiState")) {
                // The type check is on the class, not on the stored value, so an unsupported type
                // throws even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(OttShowMoreHeaderUiState::class.java) ||
                    Serializable::class.java.isAssignableFrom(OttShowMoreHeaderUiState::class.java)) {
                    __headerUiState = bundle.get("headerUiState") as OttShowMoreHeaderUiState?
                } else {
                    throw UnsupportedOperationException(OttShowMoreHeaderUiState::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__headerUiState == null) {
                    throw IllegalArgumentException("Argument \"headerUiState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"headerUiState\" is missing and does not have an android:defaultValue")
            }
            return ShowMoreFragmentTvArgs(
                headerUiState = __headerUiState
            )
        }
    }
}
