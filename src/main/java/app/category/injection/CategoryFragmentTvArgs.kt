/*
 * Holds the navigation arguments for the category TV screen, a category key and a type, and
 * rebuilds them from a Bundle. Each key is read on its own. A missing key falls back to its
 * default ("kids" or "category"), while a key that is present with a null value throws
 * IllegalArgumentException.
 */
package app.category.injection

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryFragmentTvArgs(
    val categoryKey: String = "kids",
    val type : String = "category"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryFragmentTvArgs {
            bundle.classLoader = CategoryFragmentTvArgs::class.java.classLoader
            val __categoryKey : String
            if (bundle.containsKey("category_key")) {
                __categoryKey = bundle.getString("category_key") ?:
                        throw IllegalArgumentException("Argument \"category_key\" is marked as non-null but was passed a null value.")
            } else {
                __categoryKey = "kids"
            }
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?:
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = "category"
            }
            return CategoryFragmentTvArgs(__categoryKey, __type)
        }
    }
}
