/*
 * Holds the navigation arguments for a show screen and rebuilds them from a Bundle. A missing
 * required key throws IllegalArgumentException. "program" must be present and non-null.
 * "selected_episode" must be present but may hold null. The two boolean flags fall back to false
 * when their key is absent.
 */
package app.show.bindings

import android.os.Bundle
import androidx.navigation.NavArgs

data class OttShowFragmentArgs(
    val program: String,
    val selectedEpisode: String?,
    val isAutoPlay: Boolean = false,
    val showAppBar: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OttShowFragmentArgs {
            bundle.classLoader = OttShowFragmentArgs::class.java.classLoader
            return OttShowFragmentArgs(
                program = if (bundle.containsKey("program")) {
                    bundle.getString("program")
                        ?: throw IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue")
                },
                selectedEpisode = if (bundle.containsKey("selected_episode")) {
                    // A present key with a null value yields null here, unlike program. Only a
                    // missing key throws.
                    bundle.getString("selected_episode")
                } else {
                    throw IllegalArgumentException("Required argument \"selected_episode\" is missing and does not have an android:defaultValue")
                },
                isAutoPlay = if (bundle.containsKey("is_auto_play")) {
                    bundle.getBoolean("is_auto_play")
                } else {
                    false
                },
                showAppBar = if (bundle.containsKey("showAppBar")) {
                    // This key uses camel case, unlike the snake-case keys above. Senders must
                    // write exactly "showAppBar" or the flag stays false.
                    bundle.getBoolean("showAppBar")
                } else {
                    false
                }
            )
        }
    }
}
