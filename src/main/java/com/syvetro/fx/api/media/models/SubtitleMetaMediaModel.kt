/*
 * Subtitle line read from JSON with id, action, text and in and out times; all properties are
 * private and are visible outside only through toString and equality.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

data class SubtitleMetaMediaModel(
    @SerializedName("Id") private val id: Int? = null,
    @SerializedName("Action") private val action: Int? = null,
    @SerializedName("Line") private val line: String? = null,
    @SerializedName("TimeIn") private val timeIn: Long? = null,
    @SerializedName("TimeOut") private val timeOut: Long? = null,
)
