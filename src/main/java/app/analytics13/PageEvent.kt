/*
 * Defines the closed set of page-view analytics events, each of which is also an AnalyticsEvent.
 * Every variant fixes one PageType in a private property when it is built. Pages with no
 * parameters are singleton objects, while pages that need context are data classes whose
 * constructor values carry that context. Because the hierarchy is sealed, a when over PageEvent
 * can cover every variant without an else branch, so adding a variant shows up at each such when.
 */
package app.analytics13

/**
 * Analytics data for pages
 */
sealed interface PageEvent : AnalyticsEvent {

    // Account page variants that all report the ACCOUNT page type
    sealed class BasePageEvent : PageEvent {
        /**
         * Private to BasePageEvent, so the three nested objects hold this value but cannot read it
         * themselves.
         */
        private val type: PageType = PageType.ACCOUNT

        object PrimaryAccountPage : BasePageEvent()

        object SecondaryAccountPage : BasePageEvent()

        object TertiaryAccountPage : BasePageEvent()
    }

    object AccountPageEvent : PageEvent {
        private val pageType = PageType.ACCOUNT
    }

    object AvodSignUpSuccessPageEvent : PageEvent {
        private val pageType = PageType.AVOD_SIGN_UP_SUCCESS
    }

    object BrowsePageEvent : PageEvent {
        private val pageType = PageType.BROWSE
    }

    /**
     * pageType is declared in the body rather than the constructor, so equals, hashCode and
     * toString use only type, categoryName and subCategoryName. For example, two events built with
     * ("a", "News", null) are equal.
     */
    data class CategoryPageEvent(val type: String, val categoryName: String, val subCategoryName: String?) : PageEvent {
        private val pageType = PageType.CATEGORY
    }

    object CatchupPageEvent : PageEvent {
        private val pageType = PageType.CATCHUP
    }

    /**
     * error is a plain Int code, so two events with the same code compare equal.
     */
    data class ErrorPageEvent(val error: Int) : PageEvent {
        private val pageType = PageType.ERROR
    }

    data class SolsaRoPageEvent(val id: String?) : PageEvent {
        private val pageType = PageType.EVENT_GUIDE
    }

    object FeaturedHomePageEvent : PageEvent {
        private val pageType = PageType.FEATURED_HOME
    }

    object CreateAccountPageEvent : PageEvent {
        private val pageType = PageType.CREATE_ACCOUNT
    }

    object ForgotPasswordPageEvent : PageEvent {
        private val pageType = PageType.FORGOT_PASSWORD
    }

    data class LiveEventPageEvent(val id: String?) : PageEvent {
        private val pageType = PageType.LIVE_EVENT
    }

    data class LiveHomePageEvent(val region: String?) : PageEvent {
        private val pageType = PageType.LIVE_HOME
    }

    object LogInPageEvent : PageEvent {
        private val pageType = PageType.LOG_IN
    }

    object MoreInformationPageEvent : PageEvent {
        private val pageType = PageType.MORE_INFORMATION
    }

    object OlympicsPageEvent : PageEvent {
        private val pageType = PageType.OLYMPICS
    }

    object ParalympicsPageEvent : PageEvent {
        private val pageType = PageType.PARALYMPICS
    }

    data class SectionPageEvent(val id: String?) : PageEvent {
        private val pageType = PageType.SECTION
    }

    /**
     * season must be given, while episode may be null.
     */
    data class ShowPageEvent(val showTitle: String, val season: String, val episode: String?) : PageEvent {
        private val pageType = PageType.SHOW
    }

    object TryPremiumPageEvent : PageEvent {
        private val pageType = PageType.TRY_PREMIUM
    }
}
