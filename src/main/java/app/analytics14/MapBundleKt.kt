/*
 * Converts a map to an Android Bundle, storing each key's toString with its value as a string.
 */
package app.analytics14

import android.os.Bundle
import androidx.core.os.bundleOf

private fun <K, V : String> Map<K, V>.mapToBundle(): Bundle = bundleOf().apply { keys.forEach { putString(it.toString(), get(it)) } }

@Suppress("UNCHECKED_CAST")
fun Map<*, *>.toBundle(): Bundle = (this as Map<Any?, String>).mapToBundle()
