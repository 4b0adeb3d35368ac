package com.syvetro.fx.lotame.models

import q7.c_2

/**
 * tpid, pid and audiences are each nullable and may be absent independently.
 */
data class Profile (
    val tpid: String?,
    val pid: String?,
    @field:c_2("Audiences")
    val audiences: Audience?
)
