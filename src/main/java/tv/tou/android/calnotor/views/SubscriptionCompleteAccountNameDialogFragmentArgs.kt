/*
 * Carries the single navigation argument of the account-name dialog and rebuilds it from a Bundle,
 * requiring requestKey to be both present and non-null.
 */
package tv.tou.android.calnotor.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionCompleteAccountNameDialogFragmentArgs(
    val requestKey: String
) : NavArgs {

    /**
     * @throws IllegalArgumentException if a required field is missing
     */
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionCompleteAccountNameDialogFragmentArgs {
            // Set before any read so the bundle resolves its contents with this class's loader.
            bundle.classLoader = SubscriptionCompleteAccountNameDialogFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null fail with different messages, so each case
            // can be told apart.
            if (!bundle.containsKey("requestKey")) throw IllegalArgumentException(
                "Required argument \"requestKey\" is missing" +
                        " and does not have an android:defaultValue"
            )
            val requestKey = bundle.getString("requestKey")
                ?: throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
            return SubscriptionCompleteAccountNameDialogFragmentArgs(requestKey)
        }
    }

}
