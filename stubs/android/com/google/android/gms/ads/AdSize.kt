// Stand-in for com.google.android.gms.ads.AdSize (play-services-ads is not served): a banner size in
// dp, with the two standard sizes the app asks for.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    override fun toString(): String = "${width}x$height"

    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val LEADERBOARD = AdSize(728, 90)
    }
}
