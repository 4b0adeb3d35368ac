// Stand-in for com.google.android.gms.ads.AdRequest (play-services-ads is not served): what an ad
// view asks the ad service for.
package com.google.android.gms.ads

import android.os.Bundle

open class AdRequest protected constructor(
    val publisherProvidedId: String?,
    val customTargeting: Map<String, String>,
    val networkExtras: Map<Class<*>, Bundle>,
) {
    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2
    }
}
