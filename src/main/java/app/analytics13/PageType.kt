/*
 * Page kinds tagged onto PageEvent variants; each constant is used by at least one variant, and
 * ACCOUNT by four.
 */
package app.analytics13

enum class PageType {
    CREATE_ACCOUNT,
    MORE_INFORMATION,
    LOG_IN,
    TRY_PREMIUM,
    AVOD_SIGN_UP_SUCCESS,
    ACCOUNT,
    FORGOT_PASSWORD,
    LIVE_HOME,
    FEATURED_HOME,
    SHOW,
    OLYMPICS,
    PARALYMPICS,
    BROWSE,
    CATEGORY,
    CATCHUP,
    ERROR,
    LIVE_EVENT,
    EVENT_GUIDE,
    SECTION
}
