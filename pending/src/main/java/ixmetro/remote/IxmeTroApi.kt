package ixmetro.remote

import sg.E_2
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto
import vg.f_2

/**
 * IxmeTroRemoteImpl builds this service on every call from its authenticated builder.
 */
interface IxmeTroApi {

    @f_2("profiling/v2/toutv/MyLineup")
    suspend fun getIxmeTro(): E_2<LineupV2Dto<MediaPlaybackLineupItemDto>>
}
