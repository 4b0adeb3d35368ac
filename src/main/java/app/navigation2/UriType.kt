package app.navigation2

/**
 * The recognized url types within our schemes/authorities,
 * used when determining actions from urls.
 * The ordinal is the code returned by the path matcher.
 *
 * **/
enum class UriType {
    /**
     * Ordinals serve as UriMatcher codes, so HOME at zero is a valid code, unlike NO_MATCH.
     */
    HOME,
    EVENT_GUIDE,
    HUB,
    CATCHUP,
    BROWSE,
    LIVE,
    LIVE_EVENT,
    MY_VIEWS,
    MY_FAVORITES,
    MY_ACCOUNT,
    PROGRAM,
    CATEGORY,
    EPISODE,
    CREATE_ACCOUNT,
    SUBSCRIPTION,
    SUBSCRIPTION_OTT,
    EXTERNAL,
    LOGIN,
    SIGN_UP,
    SEARCH,
    COLLECTION,
    KIDS,
    EASTER_EGG,
    SETTINGS
}
