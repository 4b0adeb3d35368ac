/*
 * Persists app-review prompt state in a single database row and keeps the last read copy of that
 * row in memory for the getters. Each setter writes all three stored fields, taking the other two
 * from the cached row, then rereads the row so the getters match the database. The two session
 * counters are plain fields that are never stored.
 */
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
     * Loaded when the service is constructed, so the first query runs on the constructing thread.
     */
    private var appReviewDatabaseObject: AppReviewDatabaseObject = getAppReviewObject()
    override var mediaViewedCountDuringSession: Int = 0
    override var playerFatalErrorCountDuringSession: Int = 0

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
            appReviewDatabaseObject = getAppReviewObject()
        } catch (e: Exception) {
            loggerService.logError( "AppReviewDatabaseObject_Update", e)
        }
    }

    override var appReviewPromptViewedCount: Int
        get() = appReviewDatabaseObject.app_review_prompt_view_count.toInt()
        set(value) {
            updateAppReviewObject(
                mediaViewedCount = mediaViewedCount,
                lastShowDialogTryDate = lastShowDialogTryDate,
                promptViewedCount = value
            )
        }

    override var lastShowDialogTryDate: Instant
        get() = Instant.ofEpochMilli(appReviewDatabaseObject.last_show_dialog_try)
        set(value) {
            updateAppReviewObject(
                mediaViewedCount = mediaViewedCount,
                lastShowDialogTryDate = value,
                promptViewedCount = appReviewPromptViewedCount
            )
        }

    /**
     * Setting this to 5 while the cached row holds a prompt count of 2 calls updateObject with 5,
     * the current last try time and 2.
     */
    override var mediaViewedCount: Int
        get() = appReviewDatabaseObject.emisode_view_count.toInt()
        set(value) {
            updateAppReviewObject(
                mediaViewedCount = value,
                lastShowDialogTryDate = lastShowDialogTryDate,
                promptViewedCount = appReviewPromptViewedCount
            )
        }
}
