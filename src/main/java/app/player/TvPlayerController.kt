/*
 * Adds to PlayerController a builder for a Leanback player adapter, imported as TvPlayerAdapter,
 * from an activity context.
 */
package app.player

import androidx.media3.common.AdViewProvider
import android.content.Context
import androidx.media3.ui.leanback.LeanbackPlayerAdapter as TvPlayerAdapter

interface TvPlayerController : PlayerController {

    companion object

    /**
     * updatePeriodMs defaults to 16; adViewProvider has no default.
     */
    fun getTvPlayerAdapter(
        activityContext: Context,
        updatePeriodMs: Int = 16,
        adViewProvider: AdViewProvider
    ): TvPlayerAdapter
}
