// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView (play-services-ads is not
// served): a banner view. No ad service can be reached here, so every load ends in
// onAdFailedToLoad with a network error, posted like the real view's callbacks.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adSize: AdSize? = null
    var adUnitId: String? = null
    private var adListener: AdListener? = null

    fun setAdListener(listener: AdListener?) {
        adListener = listener
    }

    fun destroy() {
        adListener = null
    }

    fun loadAd(request: AdRequest) {
        post {
            adListener?.onAdFailedToLoad(
                LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No ad service for $adUnitId", "com.google.android.gms.ads")
            )
        }
    }
}
