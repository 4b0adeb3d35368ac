package app.analytics13

/**
 * An event the app hands to the event bus for analytics.
 */
interface AnalyticsEvent {

    /**
     * The page view reported for an event, as resolved by a PageViewResolver.
     */
    enum class PageViewType {
        ACCOUNT_PAGE_VIEWED,
        BROWSE_PAGE_VIEWED,
        CATCHUP_PAGE_VIEWED,
        CATEGORY_PAGE_VIEWED,
        CREATE_ACCOUNT_PAGE_VIEWED,
        EPISODE_DETAIL_PAGE_VIEWED,
        ERROR_PAGE_VIEWED,
        EVENT_GUIDE_PAGE_VIEWED,
        FORGOT_PASSWORD_PAGE_VIEWED,
        GENRE_PAGE_VIEWED,
        HOME_PAGE_VIEWED,
        LIVE_EVENT_PAGE_VIEWED,
        LIVE_HOME_PAGE_VIEWED,
        LOG_IN_PAGE_VIEWED,
        MORE_INFO_PAGE_VIEWED,
        OLYMPICS_PAGE_VIEWED,
        PARALYMPICS_PAGE_VIEWED,
        SEARCH_PAGE_VIEWED,
        SEASONLESS_SHOW_PAGE_VIEWED,
        SECTION_PAGE_VIEWED,
        SHOW_PAGE_VIEWED,
        SIGN_UP_SUCCESS_PAGE_VIEWED,
        TAB_PAGE_VIEWED,
        TRY_PREMIUM_PAGE_VIEWED
    }
}
