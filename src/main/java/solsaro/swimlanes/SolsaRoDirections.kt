/*
 * Builds navigation directions to the Solsaro destination by forwarding key, date and filters to
 * Destinations.toSolsaro. The app bar defaults to hidden and the bottom bar to shown. The private
 * constructor leaves only the companion function usable.
 */
package solsaro.swimlanes

import androidx.navigation.NavDirections
import app.resources3.Destinations

class SolsaRoDirections private constructor() {
    companion object {
        fun createDirections(
            key: String?,
            date: String?,
            filters: Array<String>?,
            showAppBar: Boolean = false,
            showBottomBar: Boolean = true
        ): NavDirections {
            return Destinations.toSolsaro(
                key,
                date,
                filters,
                showAppBar,
                showBottomBar
            )
        }
    }
}
