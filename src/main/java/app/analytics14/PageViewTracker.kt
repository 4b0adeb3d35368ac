/*
 * Decides which page-view type an analytics event represents. Events that carry an item are
 * classified by the item's flags, its parent item, the device form factor and the previously
 * stored event; plain page events map to a fixed type each. storeEvent records the event that the
 * next resolve call compares against, so repeat detection only works when callers store each event
 * after resolving it. Returning null means no page view is reported.
 */
package app.analytics14

import app.analytics13.AnalyticsEvent
import app.analytics13.AnalyticsEvent.PageViewType
import app.analytics13.PageEvent
import app.content2.BrowseItem
import app.content2.ContentCollection
import app.content2.ItemHolder
import config.BuildConfigurationAlt

class PageViewTracker(
    formFactor: BuildConfigurationAlt,
) : PageViewResolver {
    /**
     * Fixed at construction; several branches below give different answers for tablet and phone.
     */
    private val tablet = formFactor.isTablet()

    /**
     * Null until storeEvent is first called, so the first item event can never count as a repeat.
     */
    private var lastEvent: AnalyticsEvent? = null

    override fun resolve(event: AnalyticsEvent?): AnalyticsEvent.PageViewType? {
        // Null or non-ItemHolder events give a null item and fall through to the PageEvent branch.
        val item = (event as? ItemHolder)?.item
        // The parent of the item's channel; the phone tab and genre rules look at it.
        val source = item?.channelWithParent?.parentItem

        return if (item != null) {
            val lastItem = (lastEvent as? ItemHolder)?.item
            val lastItemId = lastItem?.id
            // A repeat needs both the same runtime class and the same item id as the stored event;
            // e.g. two events of one class for item 42 in a row make the second return null, while
            // a different event class for item 42 is not a repeat.
            val isDoubleTap =
                lastEvent?.javaClass == event?.javaClass &&
                    lastItemId == item.id

            if (isDoubleTap) {
                return null
            }

            when {
                // Branches are tested in order and the first true one wins, e.g. an item that is
                // both seasonless and a show reports SEASONLESS_SHOW_PAGE_VIEWED.
                item.isSeasonlessShow -> {
                    PageViewType.SEASONLESS_SHOW_PAGE_VIEWED
                }

                (tablet && item.isSeries) ||
                    item.isShow -> {
                    // On tablets a series counts as a show page; on phones only isShow does.
                    PageViewType.SHOW_PAGE_VIEWED
                }

                // A home section reports the home page before the tab rules are checked.
                item.isSection &&
                    item.isHome -> {
                    PageViewType.HOME_PAGE_VIEWED
                }

                tablet &&
                    item.isTab -> {
                    PageViewType.TAB_PAGE_VIEWED
                }

                // On phones a section under a tab counts as a tab view unless it has the last
                // item's id, which can still happen here when the previous event was of a
                // different class.
                !tablet &&
                    item.isSection &&
                    source?.isTab == true &&
                    (lastItemId != item.id) -> {
                    PageViewType.TAB_PAGE_VIEWED
                }

                item.isEpisode -> {
                    PageViewType.EPISODE_DETAIL_PAGE_VIEWED
                }

                // Genre pages are detected differently: on tablets by the item being a
                // ContentCollection, on phones by its parent being a genre.
                tablet &&
                    item is ContentCollection -> {
                    PageViewType.GENRE_PAGE_VIEWED
                }

                !tablet &&
                    source?.isGenre == true -> {
                    PageViewType.GENRE_PAGE_VIEWED
                }

                item.contentCollection.itemType == BrowseItem.ItemType.SEARCH -> {
                    PageViewType.SEARCH_PAGE_VIEWED
                }

                // Other items that have a collection report nothing, the same as the else branch.
                item.contentCollection != null -> {
                    // Ignore
                    null
                }

                else -> null
            }
        } else if (event is PageEvent) {
            // No repeat check applies to plain page events, and several map to one type: both
            // BasePageEvent and AccountPageEvent give ACCOUNT_PAGE_VIEWED.
            when (event) {
                PageEvent.CreateAccountPageEvent -> {
                    PageViewType.CREATE_ACCOUNT_PAGE_VIEWED
                }

                PageEvent.MoreInformationPageEvent -> {
                    PageViewType.MORE_INFO_PAGE_VIEWED
                }

                PageEvent.LogInPageEvent -> {
                    PageViewType.LOG_IN_PAGE_VIEWED
                }

                PageEvent.TryPremiumPageEvent -> {
                    PageViewType.TRY_PREMIUM_PAGE_VIEWED
                }

                PageEvent.AvodSignUpSuccessPageEvent -> {
                    PageViewType.SIGN_UP_SUCCESS_PAGE_VIEWED
                }

                is PageEvent.BasePageEvent -> {
                    PageViewType.ACCOUNT_PAGE_VIEWED
                }

                PageEvent.ForgotPasswordPageEvent -> {
                    PageViewType.FORGOT_PASSWORD_PAGE_VIEWED
                }

                is PageEvent.LiveHomePageEvent -> {
                    PageViewType.LIVE_HOME_PAGE_VIEWED
                }

                PageEvent.FeaturedHomePageEvent -> {
                    PageViewType.HOME_PAGE_VIEWED
                }

                is PageEvent.ShowPageEvent -> {
                    PageViewType.SHOW_PAGE_VIEWED
                }

                PageEvent.OlympicsPageEvent -> {
                    PageViewType.OLYMPICS_PAGE_VIEWED
                }

                PageEvent.ParalympicsPageEvent -> {
                    PageViewType.PARALYMPICS_PAGE_VIEWED
                }

                PageEvent.BrowsePageEvent -> {
                    PageViewType.BROWSE_PAGE_VIEWED
                }

                is PageEvent.CategoryPageEvent -> {
                    PageViewType.CATEGORY_PAGE_VIEWED
                }

                PageEvent.CatchupPageEvent -> {
                    PageViewType.CATCHUP_PAGE_VIEWED
                }

                PageEvent.AccountPageEvent -> {
                    PageViewType.ACCOUNT_PAGE_VIEWED
                }

                is PageEvent.ErrorPageEvent -> {
                    PageViewType.ERROR_PAGE_VIEWED
                }

                is PageEvent.LiveEventPageEvent -> {
                    PageViewType.LIVE_EVENT_PAGE_VIEWED
                }

                is PageEvent.SolsaRoPageEvent -> {
                    PageViewType.EVENT_GUIDE_PAGE_VIEWED
                }

                is PageEvent.SectionPageEvent -> {
                    PageViewType.SECTION_PAGE_VIEWED
                }
            }
        } else {
            // Events that neither carry an item nor are page events report nothing.
            null
        }
    }

    /**
     * Overwrites unconditionally with any event; storing an event of another class means the next
     * item event cannot be a repeat.
     */
    override fun storeEvent(event: AnalyticsEvent) {
        lastEvent = event
    }

}
