package app.inappmessaging

import sg.E_2
import tv.tou.android.datasources.remote.ott.models.InAppMessageDto
import vg.f_2

interface InAppMessageApi {
    /**
     * The response body may be absent. The remote implementation maps that to an empty list.
     */
    @f_2("profiling/v2/toutv/appmessage")
    suspend fun fetchMessages(): E_2<List<InAppMessageDto>>
}
