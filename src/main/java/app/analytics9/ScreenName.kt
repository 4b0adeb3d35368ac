/*
 * Maps each screen constant to the string held in value, which does not always follow the
 * constant's name. For example, FAVORITE carries "Bookmark" and ANALYTICS keeps upper case. Code
 * that needs the screen string must read value, not name.
 */
package app.analytics9

/**
 * value is the only per-constant data. Nothing here checks that values are unique.
 */
enum class ScreenName(
    val value: String
) {

    ANALYTICS("ANALYTICS"),
    API_CONFIGURATION("ApiConfiguration"),
    BROWSE_MENU("BrowseMenu"),
    CATCH_UP("CatchUp"),
    CATEGORY("Category"),
    COLLECTION("COLLECTION"),
    EMISODE("Emisode"),
    EVENT_GUIDE("SolsaRo"),
    EXPLORE_DETAIL("ExploreDetail"),
    FAVORITE("Bookmark"),
    FAVORITES("Bookmarks"),
    GEO("Geo"),
    HOME("Home"),
    SHOW("Show"),
    SHOW_AD("ShowAd"),
    LIVE("Live"),
    LIVE_AD("LiveAd"),
    LIVE_EVENT("LiveEvent"),
    LIVE_EVENT_AD("LiveEventAd"),
    LOGOUT("Logout"),
    MAILING_LIST("MailingList"),
    MY_LINEUP("IxmeTro"),
    MY_VIEWS("MyViews"),
    REMOVE_MY_VIEW("RemoveMyView"),
    MY_FAVORITES("MyFavorites"),
    PERSONALIZED_LINEUP("PersonalizedLineup"),
    PLAYBACK_STATUS("PlaybackStatus"),
    PROFILE_ACCOUNT("ProfileAccount"),
    SEARCH("Search"),
    SECTION("Section"),
    SUBSCRIPTION("GooglePlaySubscription"),
    TAG_MENU("TagMenu"),
    UI_SETTINGS("UiSettings"),
    USER_ACCOUNT("UserAccount"),
    SUBSCRIPTION_PROMOTED_PRODUCT("SubscriptionPromotedProduct"),
    /**
     * Shares "MyViews" with MY_VIEWS, so a lookup from value back to a constant cannot tell these
     * two apart.
     */
    VIEWING_HISTORY("MyViews"),
    MOCK_API("MockApi"),
    SEND_EMAIL_CONFIRMATION("SendEmailConfirmation"),
    IN_APP_MESSAGE("InAppMessage"),
}
