// Stand-in for com.google.android.gms.ads.MobileAds (the MobileAds entry of play-services-ads is not
// served): the ad service's start-up call. The ad service is not rebuilt here: initialize(Context)
// does nothing.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) = Unit
}
