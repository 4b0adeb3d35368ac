/*
 * Serializable root object that holds the whole list of MandatoryUpdate entries for
 * kotlinx.serialization.
 */
package com.syvetro.fx.mandatoryupdate.models

import kotlinx.serialization.Serializable

@Serializable
data class MandatoryUpdateConfig (
    val mandatoryUpdates: List<MandatoryUpdate>
)
