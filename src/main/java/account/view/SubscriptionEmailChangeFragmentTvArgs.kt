/*
 * Holds the isPurchaseCompleted navigation argument of the TV subscription email change screen and
 * rebuilds it from a Bundle, using false when the key is absent.
 */
package account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubscriptionEmailChangeFragmentTvArgs(
        val isPurchaseCompleted: Boolean = false
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionEmailChangeFragmentTvArgs {
            bundle.classLoader = SubscriptionEmailChangeFragmentTvArgs::class.java.classLoader
            val __isPurchaseCompleted : Boolean
            // A Bundle holding isPurchaseCompleted=true yields true, while an empty Bundle yields
            // false instead of failing.
            if (bundle.containsKey("isPurchaseCompleted")) {
                __isPurchaseCompleted = bundle.getBoolean("isPurchaseCompleted")
            } else {
                __isPurchaseCompleted = false
            }
            return SubscriptionEmailChangeFragmentTvArgs(__isPurchaseCompleted)
        }
    }
}
