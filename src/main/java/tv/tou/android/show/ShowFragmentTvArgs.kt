/*
 * Reads the show screen's arguments out of a navigation Bundle and enforces which keys must exist
 * and which may hold null. The Bundle keys for the episode and autoplay values are snake_case,
 * unlike the property names.
 */
package tv.tou.android.show

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShowFragmentTvArgs(
    val program: String,
    val selectedEpisode: String?,
    val isAutoPlay: Boolean = false,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowFragmentTvArgs {
            bundle.classLoader = ShowFragmentTvArgs::class.java.classLoader
            val __program : String?
            if (bundle.containsKey("program")) {
                __program = bundle.getString("program")
                if (__program == null) {
                    throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
            }
            val __selectedEpisode : String?
            if (bundle.containsKey("selected_episode")) {
                __selectedEpisode = bundle.getString("selected_episode")
            } else {
                throw IllegalArgumentException("Required argument \"selected_episode\" is missing and does not have an android:defaultValue")
            }
            val __isAutoPlay : Boolean
            // This is the only optional argument. A missing key yields false, which matches the
            // constructor default.
            if (bundle.containsKey("is_auto_play")) {
                __isAutoPlay = bundle.getBoolean("is_auto_play")
            } else {
                __isAutoPlay = false
            }
            return ShowFragmentTvArgs(
                program = __program,
                selectedEpisode = __selectedEpisode,
                isAutoPlay = __isAutoPlay
            )
        }
    }
}
