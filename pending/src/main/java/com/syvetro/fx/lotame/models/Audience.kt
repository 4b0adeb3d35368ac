package com.syvetro.fx.lotame.models

import q7.c_2

/**
 * audienceList may be null, so callers must check before iterating it.
 */
data class Audience (
    @field:c_2("Audience")
    val audienceList: List<AudienceKeyValue>?
)
