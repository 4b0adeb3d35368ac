/*
 * Cuts one fetched grid image into equal tiles and returns the tile matching a seek time. start
 * subscribes to metadata; each update with a whole-number length stores the duration and launches
 * a fetch whose image is split on the io dispatcher. getThumbnail gives null until duration and
 * tiles exist; stop unsubscribes with the same key and cancels the job, ending any running load.
 */
package video.thumbnail

import android.graphics.Bitmap
import app.ids.stringify
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import dispatchers.CoroutineDispatchers
import time.secondsToMillis
import video.player.MetadataHolder
import video.player.VideoMetadata

internal class SeekThumbnailsProviderImpl constructor(
    private val bitmapService: BitmapService,
    private val videoMetadataService: MetadataHolder,
    private val dispatchers: CoroutineDispatchers,
    private val logger: Logger
) : SeekThumbnailsProvider, CoroutineScope {

    companion object {
        /**
         * Tiles per row and per column, so the image holds 8 × 8 = 64 thumbnails.
         */
        const val THUMBNAILS_RANGE_COUNT = 8
    }

    /**
     * Loads launch on the main dispatcher under job, so cancelling job stops them.
     */
    override val coroutineContext get() = dispatchers.main + job

    private val job = Job()
    private var durationMs: Long? = null
    private var thumbnails: List<Bitmap>? = null

    override fun start() {
        videoMetadataService.subscribe(stringify()) { metaData: VideoMetadata ->
            metaData.videoLengthInSeconds?.toIntOrNull()?.let {
                durationMs = it.secondsToMillis()
                loadThumbnails(metaData)
            }
        }
    }

    override fun stop() {
        videoMetadataService.unsubscribe(stringify())
        job.cancel()
    }

    override val placeholder: Bitmap
        get() = Bitmap.createBitmap(320, 180, Bitmap.Config.RGB_565)

    // Maps the position onto the grid of thumbnails laid out row by row.
    override fun getThumbnail(timeInMs: Long): Bitmap? = durationMs?.let { duration ->
        val index = (timeInMs / duration.toFloat() * (THUMBNAILS_RANGE_COUNT * THUMBNAILS_RANGE_COUNT)).toInt()
            .coerceAtMost(THUMBNAILS_RANGE_COUNT * THUMBNAILS_RANGE_COUNT - 1)
        // With a 64000 ms duration, 32000 ms gives 32; 0 ms gives 0; the end keeps the last tile.
        thumbnails?.getOrNull(index)
    }

    private fun loadThumbnails(videoMetadata: VideoMetadata) = launch {
        // Without a thumbnails URL the load ends and earlier tiles stay.
        val thumbnailsImageUrl = videoMetadata.seekHighResolutionThumbnailsUrl ?: return@launch
        // A failed fetch or split is logged and leaves an empty list, so getThumbnail gives null;
        // cancellation is rethrown instead.
        thumbnails = runCatching { bitmapService.fetchBitmap(thumbnailsImageUrl, true) }
            .mapCatching { splitThumbnails(it) }
            .getOrElse { e ->
                if (e is CancellationException) throw e
                logger.error("VideoSeekThumbnailsProviderService", e)
                return@getOrElse emptyList<Bitmap>()
            }
    }

    // The source image holds the thumbnails as a square grid of equal tiles.
    private suspend fun splitThumbnails(bitmap: Bitmap) = withContext(dispatchers.io) {
        val tempThumbnails = mutableListOf<Bitmap>()
        // Integer division drops leftover edge pixels: a 2565-pixel width gives 320-pixel tiles.
        val imageWidth = bitmap.width / THUMBNAILS_RANGE_COUNT
        val imageHeight = bitmap.height / THUMBNAILS_RANGE_COUNT
        rows@ for (y in 0 until THUMBNAILS_RANGE_COUNT) {
            for (x in 0 until THUMBNAILS_RANGE_COUNT) {
                if (!isActive) break@rows
                val cropped = bitmapService.cropBitmap(bitmap, x * imageWidth, y * imageHeight, imageWidth, imageHeight)
                tempThumbnails.add(cropped)
            }
        }
        bitmap.recycle()
        tempThumbnails
    }
}
