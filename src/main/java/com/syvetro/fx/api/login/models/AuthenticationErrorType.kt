/*
 * Lists the numeric error codes returned by authentication calls; Gson matches the JSON value
 * through each @SerializedName string, while code holds the same number for Kotlin use. The
 * numbers are sparse, and Gson yields null for an unlisted value such as 5 rather than Unknown.
 */
package com.syvetro.fx.api.login.models

import com.google.gson.annotations.SerializedName

enum class AuthenticationErrorType(val code: Int) {
    @SerializedName("0")
    Unknown(0),

    @SerializedName("2")
    ErrorSendingEmail(2),

    @SerializedName("3")
    MissingParameter(3),

    @SerializedName("4")
    ValueInvalid(4),

    @SerializedName("6")
    EmailInvalid(6),

    @SerializedName("7")
    LoginError(7),

    @SerializedName("9")
    PasswordInvalidDictionaryWord(9),

    @SerializedName("10")
    EmailAlreadyExist(10),

    @SerializedName("11")
    PasswordInvalid(11),

    @SerializedName("12")
    UserBannedWithMessage(12),

    @SerializedName("13")
    UserBannedUnkownMessage(13),

    @SerializedName("14")
    EmailNotConfirmed(14),

    @SerializedName("15")
    EmailDomainInvalid(15),

    @SerializedName("32")
    SystemInMaintenance(32)
}
