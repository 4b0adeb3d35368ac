/*
 * Lists subscription states that Gson reads from JSON by numeric code; status repeats that number,
 * and 2 has no constant.
 */
package com.syvetro.fx.api.login.models

import com.google.gson.annotations.SerializedName

enum class MailingListSubscriptionStatus(val status: Int) {
    @SerializedName("0")
    SUBSCRIBED(0),

    @SerializedName("1")
    UNSUBSCRIBED(1),

    @SerializedName("3")
    PENDING(3)
}
