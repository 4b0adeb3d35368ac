package app.analytics.api

import sg.E_2
import vg.f_2
import vg.s_2
import vg.u_2

interface ReportApi {
    /**
     * Path template: the {rsid} placeholder, then a literal 0 segment.
     */
    @f_2("{rsid}/0")
    suspend fun fetchReport(
        @s_2("rsid") reportSuiteId: String,
        @u_2 queryMap: Map<String, String>
    ): E_2<vd.E_2>
}
