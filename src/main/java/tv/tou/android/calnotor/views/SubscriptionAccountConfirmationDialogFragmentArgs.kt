/*
 * Holds the required requestKey navigation argument for the account confirmation dialog and
 * rebuilds it from a Bundle, failing fast when that argument is unusable.
 */
package tv.tou.android.calnotor.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionAccountConfirmationDialogFragmentArgs(
    val requestKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionAccountConfirmationDialogFragmentArgs {
            bundle.classLoader = SubscriptionAccountConfirmationDialogFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null both throw IllegalArgumentException, so any
            // instance built here carries a non-null requestKey.
            val requestKey: String = if (bundle.containsKey("requestKey")) {
                bundle.getString("requestKey")
                    ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"requestKey\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionAccountConfirmationDialogFragmentArgs(requestKey)
        }
    }
}
