package account.view

import androidx.navigation.NavController

object NavBackStackHelper {

    /**
     * Pops back to the first known destination found in the back stack, or pops once if none of them is there.
     */
    fun NavController.popToStartDestination(inclusive: Boolean = false): Boolean {
        val backStack = currentBackStack.value
        // Checks run in this order, so an earlier destination wins even when later ones are also
        // on the stack.
        return when {
            backStack.any { it.destination.id == app.resources3.R.id.subscriptionEmailConfirmationFragment } -> {
                popBackStack(app.resources3.R.id.subscriptionEmailConfirmationFragment, inclusive)
            }
            backStack.any { it.destination.id == app.resources3.R.id.signUpMandatoryFieldsFragment } -> {
                // This destination is always popped inclusively, whatever inclusive says.
                popBackStack(app.resources3.R.id.signUpMandatoryFieldsFragment, true)
            }
            backStack.any { it.destination.id == app.resources3.R.id.freeAccountFragment } -> {
                popBackStack(app.resources3.R.id.freeAccountFragment, inclusive)
            }
            else -> popBackStack()
        }
    }
}
