/*
 * Holds the single isFromSubscription navigation argument of the TV sign-up screen and rebuilds it
 * from a Bundle, using false when the key is absent.
 */
package account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentTvArgs(
        val isFromSubscription: Boolean = false
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentTvArgs {
            bundle.classLoader = SignUpFragmentTvArgs::class.java.classLoader
            val __isFromSubscription : Boolean
            // An empty Bundle therefore gives SignUpFragmentTvArgs(false) rather than an
            // exception.
            if (bundle.containsKey("isFromSubscription")) {
                __isFromSubscription = bundle.getBoolean("isFromSubscription")
            } else {
                __isFromSubscription = false
            }
            return SignUpFragmentTvArgs(__isFromSubscription)
        }
    }
}
