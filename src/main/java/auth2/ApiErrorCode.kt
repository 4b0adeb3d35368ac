/*
 * Lists the API's error kinds, each with an integer code; Unknown is 0 and codes 1, 5 and 8 are
 * absent.
 */
package auth2

enum class ApiErrorCode(val code: Int) {

    Unknown(0),

    ErrorSendingEmail(2),
    MissingParameter(3),
    ValueInvalid(4),
    EmailInvalid(6),
    LoginError(7),
    PasswordInvalidDictionaryWord(9),
    EmailAlreadyExist(10),
    PasswordInvalid(11),
    UserBannedWithMessage(12),
    UserBannedUnkownMessage(13),
    EmailNotConfirmed(14),
    EmailDomainInvalid(15),
}
