/*
 * Tests URIs against comma-separated URL fragments read from Firebase Remote Config.
 */
package app.tv.home

import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import device.DeviceInfo

class AutoplayExclusionFilter {

    private val remoteConfig = Firebase.remoteConfig
    /**
     * Read once per instance; empty entries are dropped, since contains on an empty string would
     * match every URI.
     */
    private val excludedUrls = remoteConfig.getString("androidtv_exclude_autoplay_urls").split(",")
        .filter { it.isNotEmpty() }

    fun isExcluded(uri: Uri): Boolean {
        if (DeviceInfo.instance.isAndroid()) {
            // On Android, any fragment match yields false; with no fragments, every URI yields
            // true.
            excludedUrls.forEach { excludedUrl ->
                if (uri.toString().contains(excludedUrl)) {
                    return false
                }
            }
            return true
        }
        return false
    }
}
