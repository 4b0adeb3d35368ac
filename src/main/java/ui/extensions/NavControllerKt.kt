/*
 * NavController helpers: a navigate that catches IllegalStateException and
 * IllegalArgumentException and logs them under the tag "NavController", a pop back to the home
 * destination, and a pop repeated until it fails.
 */
package ui.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import destinations.ViewIds
import logging.Logger

fun NavController.navigateSafely(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navExtras: Navigator.Extras? = null,
    loggerService: Logger
) {
    try {
        navigate(resId, args, navOptions, navExtras)
    } catch (e: IllegalStateException) {
        loggerService.log("NavController", e)
    } catch (e: IllegalArgumentException) {
        loggerService.log("NavController", e)
    }
}

fun NavController.popToHome() {
    // Passing false for inclusive keeps the home destination on the stack.
    popBackStack(ViewIds.home, false)
}

// Keeps popping until the destination can no longer be popped.
fun NavController.popBackStackAll(
    destinationId: Int?,
    inclusive: Boolean
): Boolean {
    var ret: Boolean
    do {
        ret = destinationId?.let { popBackStack(it, inclusive) } ?: false
    } while (ret)
    // Always false: the loop ends only once a pop fails, and a null destinationId pops nothing.
    return ret
}
