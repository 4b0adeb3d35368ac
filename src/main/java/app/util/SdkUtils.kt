package app.util

import com.facebook.FacebookSdk

object SdkUtils {

    /** Nothing is sent while the app limits the SDK's event and data usage. */
    @JvmStatic
    fun isSendingDisabled(): Boolean = FacebookSdk.getLimitEventAndDataUsage()
}
