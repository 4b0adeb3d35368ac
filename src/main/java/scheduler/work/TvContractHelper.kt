/*
 * Mirrors the free live feeds from LiveService into Android TV preview channels held by the TV
 * provider. fetchAndInsertChannels loads live data and takes one snapshot of existing channel rows
 * through queryPreviewChannels. For each free feed, it then inserts a new row, or it updates the
 * row whose original network id matches the feed's Gracenote id. Finally it invokes the optional
 * callback. liveService must be assigned before fetchAndInsertChannels runs.
 */
package scheduler.work

import adobe.result.Try
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.TvContractCompat
import app.live.playback.LiveService
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "TvContractHelper"

class TvContractHelper {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var liveService: LiveService

    // Define a projection that specifies which columns from the database
    // you will actually use after this query.
    private val projection = arrayOf(
            "_id",
            "description",
            "display_name",
            "display_number",
            "input_id",
            "internal_provider_data",
            "network_affiliation",
            "original_network_id",
            "package_name",
            "searchable",
            "service_id",
            "service_type",
            "transport_stream_id",
            "type",
            "video_format",
            "browsable",
            "locked",
            "app_link_color",
            "app_link_icon_uri",
            "app_link_intent_uri",
            "app_link_poster_art_uri",
            "app_link_text",
            "internal_provider_flag1",
            "internal_provider_flag2",
            "internal_provider_flag3",
            "internal_provider_flag4"
    )


    /**
     * This reads every row of the channels table with no selection, so the result is not filtered
     * by channel type. A null or empty cursor, or any exception, yields an empty list.
     */
    private fun queryPreviewChannels(context: Context): List<Channel> {
        Log.d(TAG, "Start testing query channel table for preview channels...")
        try {
            context.contentResolver
                    .query(TvContractCompat.Channels.CONTENT_URI, projection, null, null, null).use { cursor ->
                        if (cursor == null || cursor.count == 0) {
                            Log.d(TAG, "No channel inserted \n")
                            return emptyList()
                        }
                        // use closes the cursor on both return paths, after the list is fully
                        // built.
                        return buildList {
                            while (cursor.moveToNext()) {
                                // fromCursor reads the columns named in the projection above.
                                val channel = Channel.fromCursor(cursor)
                                Log.d(TAG, "Found channel $channel")
                                add(channel)
                            }
                        }
                    }
        } catch (e: Exception) {
            Log.d(TAG, "Unable to get the channels", e)
            return emptyList()
        }
    }



    /**
     * Loads live data, then writes one preview channel per free live feed. It inserts a new row or
     * updates the row whose original network id equals the feed's Gracenote id. A failed load is logged and nothing
     * is written.
     */
    suspend fun fetchAndInsertChannels(context: Context, callback: (() -> Unit)? = null) {
        // A failed load is logged and mapped to null, so the let block below is skipped: nothing
        // is written and the callback is not invoked.
        val channels = when (val liveApiResults = liveService.loadInitialData()) {
            is Try.Success -> liveApiResults.value
            is Try.Failure -> {
                Log.e(TAG, " Parsing Live error ${liveApiResults.exception}")
                null
            }
        }
        // The lambda parameter named channel holds the whole live result, not a single channel.
        channels?.let { channel ->
            try {
                // The snapshot is taken once, so rows inserted later in this loop are not matched
                // by later feeds.
                val existingChannels = queryPreviewChannels(context)
                channel.freeTv.items.forEach { liveTvFree ->
                    val existingChannelFound = existingChannels.firstOrNull { previewChannel -> previewChannel.originalNetworkId == liveTvFree.gracenoteId?.toInt() }
                    val channelBuilder = if (existingChannelFound == null) {
                        Channel.Builder()
                    } else {
                        // Seeding the builder from the existing row keeps its id and any columns
                        // not set below.
                        Channel.Builder(existingChannelFound)
                    }
                    val inputId = context.resources.getString(resources.R.string.input_service_name) + "/tv.tou.launcher.amazon.live.RichTvInputService"
                    val playbackDeepLinkUri = context.resources.getString(resources.R.string.deep_link_scheme) + ":///" + liveTvFree.url
                    // If building the JSON fails, internalData is null and the channel gets null
                    // provider data.
                    val internalData = try {
                        JSONObject()
                                .put("externalIdType", "gracenote_ontv")
                                .put("externalIdValue", liveTvFree.gracenoteId)
                                .put("playbackDeepLinkUri", playbackDeepLinkUri)
                                .toString()
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error when adding data to blob", e)
                        null
                    }

                    val channelDetails = channelBuilder
                            .setType(TvContractCompat.Channels.TYPE_PREVIEW)
                            .setOriginalNetworkId(liveTvFree.gracenoteId?.toInt() ?: 1)
                            .setInputId(inputId)
                            .setDisplayName(liveTvFree.title)
                            .setInternalProviderData(internalData?.toByteArray())
                            .setAppLinkIntentUri(Uri.parse(playbackDeepLinkUri))
                            .build()

                    if (existingChannelFound == null) {
                        context.contentResolver.insert(
                                TvContractCompat.Channels.CONTENT_URI,
                                channelDetails.toContentValues()
                        )
                    } else {
                        // Update errors are caught per feed, so the loop goes on. Insert errors
                        // reach the outer catch and end the loop.
                        try {
                            // Update only the matching channel, not every row of the table
                            context.contentResolver.update(
                                    TvContractCompat.buildChannelUri(existingChannelFound.id),
                                    channelDetails.toContentValues(),
                                    null,
                                    null)
                        } catch (e: Exception) {
                            Log.e(TAG, "Error when updating channels", e)
                        }
                    }
                }
            }
            catch (e: Exception) {
                Log.e(TAG, "Error when inserting channels", e)
            }
            // This runs after the loop even when an exception cut the loop short, but only when
            // the live data loaded.
            callback?.invoke()
        }
    }
}
