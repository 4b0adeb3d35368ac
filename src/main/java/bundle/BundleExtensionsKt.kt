/*
 * Reads autoplay and region values from a possibly null Bundle, defaulting to false and 0.
 */
package bundle

import android.os.Bundle

fun Bundle?.isAutoplay(): Boolean = this?.getBoolean("autoplay") ?: false
fun Bundle?.getRegionId(): Int = this?.getInt("regionId") ?: 0
