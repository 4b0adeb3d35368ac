/*
 * Pops a fragment's navigation back stack inclusively from the current destination; without a view
 * or back-stack entry it does nothing.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import ui.extensions.popBackStackAll

fun Fragment.popToRoot() {
    val navController = view?.let { Navigation.findNavController(it) } ?: return
    val destination = navController.currentBackStackEntry?.destination ?: return
    navController.popBackStackAll(
        destination.id,
        true,
    )
}
