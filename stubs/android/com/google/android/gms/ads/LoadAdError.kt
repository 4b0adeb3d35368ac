// Stand-in for com.google.android.gms.ads.LoadAdError (play-services-ads is not served): why an ad
// did not load.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain)"
}
