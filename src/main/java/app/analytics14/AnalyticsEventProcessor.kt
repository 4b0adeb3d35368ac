/*
 * Maps each page event to a page type plus optional id, section and subsection, then fetches
 * navigation metadata for it in the background and logs it to the analytics tracker. On tablets
 * the whole metadata map is logged as "LOADED". On other devices the map is queued in a
 * companion-level list shared by all instances, and only the page name is logged as "pageView";
 * takePendingEvent later drains that queue oldest first. Page-view resolution is delegated to the
 * injected resolver through class delegation, and track also passes every page event to that
 * resolver's storeEvent.
 */
package app.analytics14

import android.content.Context
import analytics.repository.NavigationEndpointRepository
import app.analytics13.AnalyticsEvent
import app.analytics13.AnalyticsEventHandler
import app.analytics13.PageEvent
import app.analytics8.AnalyticsTracker
import app.bundle.toBundle
import app.util.isTablet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Analytics processor that fires OTT loaded events for page events and
 * delegates page view resolution to [PageViewResolver].
 */
class AnalyticsEventProcessor(
    context: Context,
    private val pageEventProcessor: PageViewResolver,
    private val ottAnalyticRepository: NavigationEndpointRepository,
    private val analytics: AnalyticsTracker,
) : AnalyticsEventHandler<AnalyticsEvent>, PageViewResolver by pageEventProcessor {
    /**
     * Read once at construction; it decides which of the two logging paths every fetch result
     * takes.
     */
    val isTablet = context.isTablet()

    /**
     * Only PageEvent instances are processed and stored; any other event is ignored and never
     * reaches storeEvent. fireOTTLoadedEvent only launches the fetch and returns, so storeEvent
     * runs without waiting for the network.
     */
    override fun track(event: AnalyticsEvent) {
        when (event) {
            is PageEvent -> {
                processEvent(event)
                storeEvent(event)
            }
            else -> Unit
        }
    }

    private fun processEvent(event: AnalyticsEvent) {
        if (event is PageEvent) {
            fireOTTLoadedEvent(event)
        }
    }

    /**
     * Resolves the page type and its parameters for the event and, if the page is tracked,
     * loads its navigation metadata and logs it.
     */
    private fun fireOTTLoadedEvent(event: PageEvent) {
        // These stay null unless a branch sets them, e.g. ShowPageEvent fills all three, while
        // FeaturedHomePageEvent fills none and is fetched with only its type.
        var pageId: String? = null
        var pageSection: String? = null
        var pageSubSection: String? = null
        // The when has no else branch, so the compiler requires a case for every PageEvent subtype
        // and a new subtype must be classified here.
        val pageType: String? = when (event) {
            // Home
            PageEvent.FeaturedHomePageEvent -> {
                "featured"
            }
            is PageEvent.LiveHomePageEvent -> {
                pageId = event.region
                "live"
            }
            // Show
            is PageEvent.ShowPageEvent -> {
                pageId = event.showTitle
                pageSection = event.season
                pageSubSection = event.episode
                "show"
            }
            // Login
            PageEvent.LogInPageEvent -> {
                "login"
            }
            // Premium
            PageEvent.TryPremiumPageEvent -> {
                // The premium page always sends the fixed id "marketing" under the "subscription"
                // type.
                pageId = "marketing"
                "subscription"
            }
            // Browse
            PageEvent.BrowsePageEvent -> {
                "browse"
            }
            // Category
            is PageEvent.CategoryPageEvent -> {
                pageId = event.categoryName
                pageSection = event.subCategoryName
                // Only the exact type "collection" selects "collection"; any other value gives
                // "category".
                if (event.type == "collection") {
                    "collection"
                } else {
                    "category"
                }
            }
            // Account
            is PageEvent.BasePageEvent -> {
                // All account pages share the "account" type and differ only by id; the primary
                // account page sends a null id.
                pageId = when (event) {
                    is PageEvent.BasePageEvent.SecondaryAccountPage -> {
                        "favourites"
                    }

                    is PageEvent.BasePageEvent.TertiaryAccountPage -> {
                        "continue-watching"
                    }

                    is PageEvent.BasePageEvent.PrimaryAccountPage -> {
                        null
                    }
                }
                "account"
            }

            // Catchup
            PageEvent.CatchupPageEvent -> {
                "catchup"
            }
            // Error page
            is PageEvent.ErrorPageEvent -> {
                // The id is the error's string form, so it depends on that type's toString.
                pageId = event.error.toString()
                "error"
            }
            // Live event
            is PageEvent.LiveEventPageEvent -> {
                pageId = event.id
                "live_event"
            }
            // Event guide
            is PageEvent.SolsaRoPageEvent -> {
                pageId = event.id
                "SolsaRo"
            }
            // Section
            is PageEvent.SectionPageEvent -> {
                pageId = event.id
                "section"
            }

            // Not tracked
            PageEvent.AvodSignUpSuccessPageEvent,
            PageEvent.CreateAccountPageEvent,
            PageEvent.ForgotPasswordPageEvent,
            PageEvent.MoreInformationPageEvent,
            PageEvent.OlympicsPageEvent,
            PageEvent.AccountPageEvent,
            PageEvent.ParalympicsPageEvent,
            -> {
                // These pages return no type, so no fetch is started and nothing is logged for
                // them.
                null
            }
        }
        if (pageType != null) {
            CoroutineScope(Dispatchers.IO)
                .launch {
                    val meta = ottAnalyticRepository.getCmsForNavigation(
                        pageType,
                        pageId,
                        pageSection,
                        pageSubSection,
                        device = "phone_android",
                    )
                    // A null result logs nothing and queues nothing.
                    if (meta != null) {
                        if (isTablet) {
                            analytics.logEvent("LOADED", meta.toBundle())
                        } else {
                            // The map is queued before the pageView call, so it is already
                            // available to takePendingEvent when that log is made.
                            synchronized(pendingEvents) { pendingEvents.add(meta) }
                            // If the key "page.name" is absent, toString on the null value sends
                            // the text "null" as page_name.
                            analytics.logEvent(
                                "pageView",
                                mapOf(
                                    "page_name" to meta["page.name"].toString(),
                                ).toBundle(),
                            )
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * One queue for the whole process, not per instance; every read and write locks on the
         * list itself.
         */
        private val pendingEvents = mutableListOf<Map<String, Any>>()

        /**
         * Returns and removes the oldest entry, e.g. after A then B are queued the first call
         * gives A. Call it only when an entry is pending: on an empty list the index lookup
         * throws.
         */
        internal fun takePendingEvent(): Map<String, Any> {
            synchronized(pendingEvents) {
                val dto = pendingEvents[0]
                pendingEvents.removeAt(0)
                return dto
            }
        }
    }
}
