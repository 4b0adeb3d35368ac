/*
 * Holds the two navigation arguments of the TV subscription email confirmation screen and rebuilds
 * them from a Bundle. Neither argument has a default, so fromBundle throws
 * IllegalArgumentException when either key is missing.
 */
package account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionEmailConfirmationFragmentTvArgs(
        val isFromShowPage: Boolean,
        val isPurchaseCompleted: Boolean
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionEmailConfirmationFragmentTvArgs {
            bundle.classLoader = SubscriptionEmailConfirmationFragmentTvArgs::class.java.classLoader
            val __isFromShowPage : Boolean
            // The keys are checked in order, so a Bundle missing both keys reports only
            // isFromShowPage.
            if (bundle.containsKey("isFromShowPage")) {
                __isFromShowPage = bundle.getBoolean("isFromShowPage")
            } else {
                throw IllegalArgumentException("Required argument \"isFromShowPage\" is missing and does not have an android:defaultValue")
            }
            val __isPurchaseCompleted : Boolean
            if (bundle.containsKey("isPurchaseCompleted")) {
                __isPurchaseCompleted = bundle.getBoolean("isPurchaseCompleted")
            } else {
                throw IllegalArgumentException("Required argument \"isPurchaseCompleted\" is missing and does not have an android:defaultValue")
            }
            // For example, isFromShowPage=true and isPurchaseCompleted=false give (true, false).
            return SubscriptionEmailConfirmationFragmentTvArgs(__isFromShowPage, __isPurchaseCompleted)
        }
    }
}
