/*
 * Kinds of update screen, each paired with a fixed string value.
 */
package app.update2

enum class UpdateScreenType(val value: String) {
    ONBOARDING("onboarding"),

    REMINDER("reminder"),

    UPDATE_REQUIRED("updateRequired"),

    OS_UPDATE_REQUIRED("osUpdateRequired")
}
