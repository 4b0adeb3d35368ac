/*
 * Maps numeric error codes in JSON to enum constants so Gson can read a value straight into a
 * constant. The SerializedName annotation, imported under the alias ErrorValue, tells Gson which
 * string stands for each constant, while the code property holds the same number for Kotlin code.
 * Gson gives null for a value not listed here, so callers must handle a missing constant.
 */
package app.error3

import com.google.gson.annotations.SerializedName as ErrorValue

/**
 * Each annotation string must match its constant's code, as Gson reads the string and Kotlin code
 * reads code; changing one without the other makes them disagree.
 */
enum class ApiErrorCode(val code: Int) {
    /**
     * For example, a JSON value of "0" yields UNKNOWN_ERROR, whose code is 0.
     */
    @ErrorValue("0")
    UNKNOWN_ERROR(0),

    @ErrorValue("2")
    ERROR_SENDING_EMAIL(2),

    @ErrorValue("3")
    MISSING_PARAMETER(3),

    @ErrorValue("4")
    INVALID_VALUE(4),

    @ErrorValue("6")
    INVALID_EMAIL(6),

    @ErrorValue("7")
    LOGIN_ERROR(7),

    @ErrorValue("9")
    PASSWORD_IN_DICTIONNARY(9),

    @ErrorValue("10")
    EXISTING_ACCOUNT_ERROR(10),

    @ErrorValue("11")
    INVALID_PASSWORD(11),

    @ErrorValue("12")
    BANNED_USER_WITH_EXPLANATION(12),

    @ErrorValue("13")
    BANNED_USER(13),

    @ErrorValue("14")
    EMAIL_NOT_CONFIRMED(14),

    @ErrorValue("15")
    INVALID_EMAIL_INVALID_DOMAIN(15),

    @ErrorValue("16")
    ACCOUNT_ALREADY_CONFIRMED(16),

    @ErrorValue("17")
    EMAIL_CONFIRMATION_FAILED_USING_OLD_EMAIL(17),

    @ErrorValue("18")
    CHANGING_FOR_SAME_EMAIL_ERROR(18),

    @ErrorValue("19")
    ACCOUNT_NOT_FOUND(19),

    @ErrorValue("20")
    INVALID_LINK_FOR_EMAIL_CONFIRMATION(20),

    @ErrorValue("21")
    MALFORMED_DATA(21),

    @ErrorValue("22")
    EXTERNAL_SERVICE_ERROR(22),

    @ErrorValue("23")
    NEW_PASSWORD_MUST_DIFFER(23),

    @ErrorValue("24")
    ACCOUNT_UPDATE_FAILED(24),

    @ErrorValue("25")
    ACCOUNT_UPDATE_FAILED_CONTACT_SUPPORT(25),

    @ErrorValue("26")
    UNABLE_TO_DELETE_TOU_TV_ACCOUNT(26),

    @ErrorValue("27")
    FORBIDDEN_CHARACTERS(27),

    @ErrorValue("28")
    SOCIAL_ACCOUNT_ALREADY_EXIST(28),

    /**
     * Numbering is not contiguous: 1, 5, 8 and 29 to 31 are absent, and the next entry jumps from
     * 32 to 903, so codes cannot be derived from ordinal positions.
     */
    @ErrorValue("32")
    SYSTEM_IN_MAINTENANCE(32),

    @ErrorValue("903")
    TOKEN_INVALID(903),

    @ErrorValue("904")
    TOKEN_EXPIRED(904),

    @ErrorValue("905")
    LOGIN_RADIUS_TOKEN_INVALID(905),

    @ErrorValue("906")
    LOGIN_RADIUS_TOKEN_EXPIRED(906),

    @ErrorValue("925")
    INVALID_START_DATE(925),

    @ErrorValue("926")
    INVALID_END_DATE(926),

    @ErrorValue("937")
    INVLID_USER_ID(937),

    @ErrorValue("938")
    USER_DOES_NOT_EXIST(938),

    @ErrorValue("942")
    SITE_NOT_FOUND(942),

    @ErrorValue("949")
    SITE_NAME_REQUIRED(949),

    @ErrorValue("966")
    USER_ID_OR_PASSWORD_INVALID(966),

    @ErrorValue("967")
    CURRENT_PASSWORD_INVALID(967),

    @ErrorValue("968")
    INVALID_DATE_OF_BIRTH(968),

    @ErrorValue("970")
    UNVERIFIED_EMAIL(970),

    @ErrorValue("973")
    INVALID_EMAIL_CONFIRMATION_LINK(973),

    @ErrorValue("974")
    TOKEN_OR_LINK_ALREADY_USED(974),

    @ErrorValue("975")
    LINK_EXPIRED(975),

    @ErrorValue("979")
    LINK_INVALID(979),

    @ErrorValue("986")
    ACCOUNT_ALREADY_LINKED(986),

    /**
     * Has its own code, 988, distinct from SOCIAL_ACCOUNT_ALREADY_EXIST at 28; Gson tells the two
     * apart only by their annotation strings.
     */
    @ErrorValue("988")
    SOCIAL_ACCOUNT_ALREADY_EXIST2(988),

    @ErrorValue("991")
    ACCOUNT_BLOCKED(991),

    @ErrorValue("1015")
    INVALID_NEW_PASSWORD(1015),

    @ErrorValue("1017")
    USERNAME_ALREADY_USED(1017),

    @ErrorValue("1018")
    INVALID_EXISTING_USERNAME(1018),

    @ErrorValue("1022")
    USERNAME_NOT_FOUND(1022),

    @ErrorValue("1023")
    EMAIL_NOT_FOUND(1023),

    @ErrorValue("1024")
    INVALID_USERNAME(1024),

    @ErrorValue("1025")
    EMAIL_ALREADY_VERIFIED(1025),

    @ErrorValue("1032")
    EMAIL_REQUIRED(1032),

    @ErrorValue("1037")
    ACCOUNT_ID_REQUIRED(1037),

    @ErrorValue("1044")
    ACCOUNT_ID_ALREADY_SAVED(1044),

    @ErrorValue("1046")
    EMAIL_ALREADY_SAVED(1046),

    @ErrorValue("1063")
    LINK_OR_TOKEN_ALREADY_USED(1063),

    @ErrorValue("1075")
    USERNAME_REQUIRED(1075),

    @ErrorValue("1089")
    PASSWORD_REQUIRED(1089),

    @ErrorValue("1114")
    NO_RECORD_FOUND(1114),

    @ErrorValue("1122")
    EMAIL_LIMIT_REACHED(1122),

    @ErrorValue("1123")
    SMS_LIMIT_REACHED(1123),

    @ErrorValue("1132")
    LOCKED_ACCOUNT(1132),

    /**
     * Entries need no fixed order, since Gson looks them up by annotation string, but a new one
     * must use a string not already taken.
     */
    @ErrorValue("1177")
    UNABLE_TO_ADD_EMAIL(1177)
}
