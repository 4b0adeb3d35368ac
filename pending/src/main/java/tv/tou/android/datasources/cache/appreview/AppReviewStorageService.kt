package tv.tou.android.datasources.cache.appreview

import logging.Logger
import com.syvetro.fx.core.models.LogLevel
import java.time.Instant
import stats.ViewingStats
import tv.tou.android.appreview.AppReviewDatabaseObject
import tv.tou.android.datasources.cache.OttDatabase

class AppReviewStorageService(
    private val database: OttDatabase,
    private val loggerService: Logger
) : ViewingStats {
    /**
     * Read from the database once, when the instance is built.
     */
    private var appReviewDatabaseObject: AppReviewDatabaseObject = getAppReviewObject()
    /**
     * Session counters live only in memory and start at 0 with each instance.
     */
    private var mediaViewedCountDuringSession: Int = 0
    private var playerFatalErrorCountDuringSession: Int = 0

    private fun getAppReviewObject(): AppReviewDatabaseObject {
        return try {
            database.appReviewDatabaseObjectQueries.getObject().executeAsOne()
        } catch (e: Exception) {
            loggerService.log(LogLevel.WARN, "AppReviewDatabaseObject_Get", "No current app review found")
            AppReviewDatabaseObject(
                id = 1,
                app_review_prompt_view_count = 0,
                last_show_dialog_try = 0,
                emisode_view_count = 0
            )
        }
    }

    private fun updateAppReviewObject(
        mediaViewedCount: Int,
        lastShowDialogTryDate: Instant,
        promptViewedCount: Int
    ) {
        try {
            database.appReviewDatabaseObjectQueries.updateObject(
                emisode_view_count = mediaViewedCount.toLong(),
                last_show_dialog_try = lastShowDialogTryDate.toEpochMilli(),
                app_review_prompt_view_count = promptViewedCount.toLong()
            )
            // Reload so the cached fields hold what the database now has, not just the passed
            // values.
            appReviewDatabaseObject = getAppReviewObject()
        } catch (e: Exception) {
            // On failure the cached object keeps its previous values.
            loggerService.logError( "AppReviewDatabaseObject_Update", e)
        }
    }

    override fun getAppReviewPromptViewedCount(): Int {
        // Stored as Long; toInt() truncates values outside the Int range.
        return appReviewDatabaseObject.app_review_prompt_view_count.toInt()
    }

    override fun getLastShowDialogTryDate(): Instant {
        // With the default of 0 this is the epoch instant.
        return Instant.ofEpochMilli(appReviewDatabaseObject.last_show_dialog_try)
    }

    override fun getMediaViewedCount(): Int {
        return appReviewDatabaseObject.emisode_view_count.toInt()
    }

    override fun getMediaViewedCountDuringSession(): Int {
        return mediaViewedCountDuringSession
    }

    override fun getPlayerFatalErrorCountDuringSession(): Int {
        return playerFatalErrorCountDuringSession
    }

    /**
     * Every setter rewrites all three columns, taking the other two from the cached object.
     */
    override fun setAppReviewPromptViewedCount(value: Int) {
        updateAppReviewObject(
            mediaViewedCount = getMediaViewedCount(),
            lastShowDialogTryDate = getLastShowDialogTryDate(),
            promptViewedCount = value
        )
    }

    override fun setLastShowDialogTryDate(value: Instant) {
        updateAppReviewObject(
            mediaViewedCount = getMediaViewedCount(),
            lastShowDialogTryDate = value,
            promptViewedCount = getAppReviewPromptViewedCount()
        )
    }

    override fun setMediaViewedCount(value: Int) {
        updateAppReviewObject(
            mediaViewedCount = value,
            lastShowDialogTryDate = getLastShowDialogTryDate(),
            promptViewedCount = getAppReviewPromptViewedCount()
        )
    }

    override fun setMediaViewedCountDuringSession(mediaViewedCountDuringSession: Int) {
        this.mediaViewedCountDuringSession = mediaViewedCountDuringSession
    }

    override fun setPlayerFatalErrorCountDuringSession(playerFatalErrorCountDuringSession: Int) {
        this.playerFatalErrorCountDuringSession = playerFatalErrorCountDuringSession
    }
}
