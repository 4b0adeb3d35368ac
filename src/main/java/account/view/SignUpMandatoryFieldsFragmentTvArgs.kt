/*
 * Holds the isFromSubscription navigation argument of the TV mandatory sign-up fields screen and
 * rebuilds it from a Bundle, using false when the key is missing.
 */
package account.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpMandatoryFieldsFragmentTvArgs(
        val isFromSubscription: Boolean = false
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpMandatoryFieldsFragmentTvArgs {
            bundle.classLoader = SignUpMandatoryFieldsFragmentTvArgs::class.java.classLoader
            val __isFromSubscription : Boolean
            // The stored value is used only when the key is present, so a missing key yields false
            // and never throws.
            if (bundle.containsKey("isFromSubscription")) {
                __isFromSubscription = bundle.getBoolean("isFromSubscription")
            } else {
                __isFromSubscription = false
            }
            return SignUpMandatoryFieldsFragmentTvArgs(__isFromSubscription)
        }
    }
}
