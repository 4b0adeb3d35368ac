/*
 * Rebuilds the paid-content modal's single string argument from a navigation Bundle, reading the
 * "paidMessage" entry that ShowMoreDirections.actionToContentPaidModal writes.
 */
package tv.tou.android.show

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContentPaidFragmentTvArgs(
    val paidMessage: String,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentPaidFragmentTvArgs {
            bundle.classLoader = ContentPaidFragmentTvArgs::class.java.classLoader
            val __paidMessage : String?
            if (bundle.containsKey("paidMessage")) {
                __paidMessage = bundle.getString("paidMessage")
                // A key that is present but holds null is rejected separately from a missing key,
                // so each case gets its own error message.
                if (__paidMessage == null) {
                    throw IllegalArgumentException("Argument \"paidMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paidMessage\" is missing and does not have an android:defaultValue")
            }
            return ContentPaidFragmentTvArgs(
                paidMessage = __paidMessage
            )
        }
    }
}
