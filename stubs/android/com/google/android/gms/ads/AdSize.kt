// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads is not served): the banner sizes the
// lineups ask for, in density-independent pixels. The ad service is not rebuilt here.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LEADERBOARD = AdSize(728, 90)
    }
}
