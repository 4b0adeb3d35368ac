// Stand-in for com.google.android.gms.ads.AdListener (play-services-ads is not served): the ad
// view's load callbacks.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
