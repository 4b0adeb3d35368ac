package com.syvetro.fx.lotame.models

import q7.c_2

/**
 * profile and every field nested under it can be null.
 */
data class AudienceDataResponse (
    @field:c_2("Profile")
    val profile: Profile?
)
