package ixmetro.remote

import retrofit2.Response
import retrofit2.http.GET
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto
/**
 * IxmeTroRemoteImpl builds this service on every call from its authenticated builder.
 */
interface IxmeTroApi {

    @GET("profiling/v2/toutv/MyLineup")
    suspend fun getIxmeTro(): Response<LineupV2Dto<MediaPlaybackLineupItemDto>>
}
