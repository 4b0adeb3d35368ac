/*
 * Holds the JSON body for a contact search by email; coreTableId defaults to 1 when not given.
 */
package com.syvetro.fx.api.login.models

import com.google.gson.annotations.SerializedName

data class MailingListContactSearchDTO(
    @SerializedName("email") private val email: String,
    @SerializedName("coreTableId") private val tableId: Int = 1
)
