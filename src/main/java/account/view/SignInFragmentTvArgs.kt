/*
 * Holds the two navigation arguments of the TV sign-in screen and rebuilds them from a Bundle. A
 * missing key falls back to its default: isFromSubscription becomes false and isLogin becomes
 * true.
 */
package account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentTvArgs(
        val isFromSubscription: Boolean = false,
        val isLogin: Boolean = true
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentTvArgs {
            bundle.classLoader = SignInFragmentTvArgs::class.java.classLoader
            val __isFromSubscription : Boolean
            if (bundle.containsKey("isFromSubscription")) {
                __isFromSubscription = bundle.getBoolean("isFromSubscription")
            } else {
                __isFromSubscription = false
            }
            val __isLogin : Boolean
            // For example, a Bundle holding only isFromSubscription=true yields (true, true), and
            // an empty Bundle yields (false, true).
            if (bundle.containsKey("isLogin")) {
                __isLogin = bundle.getBoolean("isLogin")
            } else {
                __isLogin = true
            }
            return SignInFragmentTvArgs(__isFromSubscription, __isLogin)
        }
    }
}
