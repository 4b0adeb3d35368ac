/*
 * Rebuilds the category screen's navigation arguments from a Bundle: the type and category_key
 * strings are required, while url, showAppBar and showBottomBar fall back to the same defaults as
 * the constructor when their keys are absent.
 */
package app.category.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class OttCategoryFragmentArgs(
    val type: String,
    val categoryKey: String,
    val url: String? = null,
    val showAppBar: Boolean = false,
    val showBottomBar: Boolean = true,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OttCategoryFragmentArgs {
            bundle.classLoader = OttCategoryFragmentArgs::class.java.classLoader
            // Type is checked first, so a bundle missing both required keys fails with the message
            // about type.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                // A key that is present but holds null is rejected just like a missing one.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // The bundle key is category_key, unlike the camelCase property name.
            val __category_key : String?
            if (bundle.containsKey("category_key")) {
                __category_key = bundle.getString("category_key")
                if (__category_key == null) {
                    throw IllegalArgumentException("Argument \"category_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_key\" is missing and does not have an android:defaultValue")
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                // Unlike the required strings, a url key holding null is accepted and yields null.
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            val __showAppBar : Boolean
            if (bundle.containsKey("showAppBar")) {
                __showAppBar = bundle.getBoolean("showAppBar")
            } else {
                __showAppBar = false
            }
            val __showBottomBar : Boolean
            // An absent key gives true, so the bottom bar shows unless the bundle turns it off.
            if (bundle.containsKey("showBottomBar")) {
                __showBottomBar = bundle.getBoolean("showBottomBar")
            } else {
                __showBottomBar = true
            }
            return OttCategoryFragmentArgs(
                __type,
                __category_key,
                __url,
                __showAppBar,
                __showBottomBar
            )
        }
    }
}
