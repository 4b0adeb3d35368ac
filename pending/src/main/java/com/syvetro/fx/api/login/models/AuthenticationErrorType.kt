package com.syvetro.fx.api.login.models

import q7.c_2

/**
 * Each code equals the number in its annotation. The numbering has gaps, for example 1, 5 and 8.
 */
enum class AuthenticationErrorType(val code: Int) {
    @c_2("0")
    Unknown(0),

    @c_2("2")
    ErrorSendingEmail(2),

    @c_2("3")
    MissingParameter(3),

    @c_2("4")
    ValueInvalid(4),

    @c_2("6")
    EmailInvalid(6),

    @c_2("7")
    LoginError(7),

    @c_2("9")
    PasswordInvalidDictionaryWord(9),

    @c_2("10")
    EmailAlreadyExist(10),

    @c_2("11")
    PasswordInvalid(11),

    @c_2("12")
    UserBannedWithMessage(12),

    @c_2("13")
    UserBannedUnkownMessage(13),

    @c_2("14")
    EmailNotConfirmed(14),

    @c_2("15")
    EmailDomainInvalid(15),

    @c_2("32")
    SystemInMaintenance(32)
}
