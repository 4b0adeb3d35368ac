/*
 * Holds the single name argument for the hub TV screen and rebuilds it from a Bundle. A missing
 * "name" key gives the default "kids", and a key mapped to null throws IllegalArgumentException.
 */
package app.hubpage.lineup

import android.os.Bundle
import androidx.navigation.NavArgs

data class HubFragmentTVArgs(
    val name: String = "kids"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HubFragmentTVArgs {
            bundle.classLoader = HubFragmentTVArgs::class.java.classLoader
            val __name : String
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name") ?:
                        throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            } else {
                __name = "kids"
            }
            return HubFragmentTVArgs(__name)
        }
    }
}
