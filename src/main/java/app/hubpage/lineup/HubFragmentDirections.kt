/*
 * Builds the navigation action to the hub screen through Destinations.toHub, with defaults
 * matching HubFragmentArgs; the private constructor leaves create as the only entry point.
 */
package app.hubpage.lineup

import androidx.navigation.NavDirections
import app.resources3.Destinations
import app.resources3.StringIds

class HubFragmentDirections private constructor() {
    companion object {
        fun create(
            name: String = "",
            nameResId: Int = StringIds.hubDefaultName,
            showAppBar: Boolean = false,
            showBottomBar: Boolean = true
        ): NavDirections = Destinations.toHub(name = name,nameResId = nameResId,showAppBar = showAppBar,showBottomBar = showBottomBar)
    }
}
