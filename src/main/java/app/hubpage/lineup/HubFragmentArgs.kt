/*
 * Holds the hub screen's navigation arguments; fromBundle rebuilds them and uses, for each absent
 * key, the same default as the constructor.
 */
package app.hubpage.lineup

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.navigation.NavArgs
import app.resources3.StringIds

data class HubFragmentArgs(
    val name : String = "",
    @StringRes
    val nameResId : Int = StringIds.hubDefaultName,
    val showAppBar : Boolean = false,
    val showBottomBar : Boolean = true
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HubFragmentArgs {
            bundle.classLoader = HubFragmentArgs::class.java.classLoader
            // A name key that is present but holds null throws IllegalArgumentException instead of
            // falling back to the default.
            val tempName = if (bundle.containsKey("name")) {
                bundle.getString("name")
                    ?: throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {""
            }
            val tempNameResId = if (bundle.containsKey("nameResId")) {
                bundle.getInt("nameResId")
            } else {StringIds.hubDefaultName
            }
            val tempShowAppBar = if (bundle.containsKey("showAppBar")) {
                bundle.getBoolean("showAppBar")
            } else {false
            }
            val tempShowBottomBar = if (bundle.containsKey("showBottomBar")) {
                bundle.getBoolean("showBottomBar")
            } else {true
            }
            // For example, a bundle holding only showAppBar = true gives the default name and name
            // resource, showAppBar true and showBottomBar true.
            return HubFragmentArgs(tempName,tempNameResId,tempShowAppBar,tempShowBottomBar,)
        }
    }
}
