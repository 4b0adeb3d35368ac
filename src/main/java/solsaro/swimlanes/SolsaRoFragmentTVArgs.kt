/*
 * Rebuilds the TV fragment's navigation arguments from a Bundle. fromBundle requires all three of
 * "key", "date" and "filters" to be present, and it throws IllegalArgumentException for the first
 * one that is missing. A key that is present but maps to null is kept as null, since every field
 * is nullable.
 */
package solsaro.swimlanes

import android.os.Bundle
import androidx.navigation.NavArgs

data class SolsaRoFragmentTVArgs(
    val key: String?,
    val date: String?,
    val filters: Array<String>?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolsaRoFragmentTVArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this class's loader.
            bundle.classLoader = SolsaRoFragmentTVArgs::class.java.classLoader
            val __key : String?
            if (bundle.containsKey("key")) {
                __key = bundle.getString("key")
            } else {
                throw IllegalArgumentException("Required argument \"key\" is missing and does not have an android:defaultValue")
            }
            val __date : String?
            if (bundle.containsKey("date")) {
                __date = bundle.getString("date")
            } else {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            val __filters : Array<String>?
            if (bundle.containsKey("filters")) {
                __filters = bundle.getStringArray("filters")
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            return SolsaRoFragmentTVArgs(__key, __date, __filters)
        }
    }
}
