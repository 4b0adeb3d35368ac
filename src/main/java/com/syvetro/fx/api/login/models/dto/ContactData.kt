/*
 * Holds the single email that a subscription request sends under "contact_data".
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal class ContactData(
    @field:SerializedName("email") val email: String
)
