package app.player

import ads.AdViewProvider
import android.content.Context
import tv.TvPlayerAdapter

interface TvPlayerController : PlayerController {

    companion object

    /**
     * updatePeriodMs defaults to 16. adViewProvider has no default and must be passed.
     */
    fun getTvPlayerAdapter(
        activityContext: Context,
        updatePeriodMs: Int = 16,
        adViewProvider: AdViewProvider
    ): TvPlayerAdapter
}
