package analytics4.bus

import analytics4.AnalyticsTracker
import app.analytics13.ActionEvent2
import app.analytics13.PageEvent
import events.bus.EventHandler

/**
 * Turns the page tracking calls into analytics events on the event bus, whose processor reports
 * them. Calls for pages that have no page event post nothing.
 */
class EventBusAnalyticsTracker(
    private val eventBus: EventHandler
) : AnalyticsTracker {

    override fun fireLoadedShow(showTitle: String, season: String, episode: String) {
        eventBus.handleEvent(PageEvent.ShowPageEvent(showTitle, season, episode))
    }

    override fun fireLoadedCategory(type: String, category: String, subCategory: String?) {
        eventBus.handleEvent(PageEvent.CategoryPageEvent(type, category, subCategory))
    }

    override fun fireLoadedHome() {
        eventBus.handleEvent(PageEvent.FeaturedHomePageEvent)
    }

    /**
     * The event guide page, by its event key.
     */
    override fun fireEvent(event: String) {
        eventBus.handleEvent(PageEvent.SolsaRoPageEvent(event))
    }

    override fun fireLoadedPlayer() = Unit

    override fun fireLoadedAccount() {
        eventBus.handleEvent(PageEvent.AccountPageEvent)
    }

    /**
     * The error page, by its HTTP status code.
     */
    override fun fireLoadedPage(requestCode: Int) {
        eventBus.handleEvent(PageEvent.ErrorPageEvent(requestCode))
    }

    /**
     * The page shown after a successful registration.
     */
    override fun fireLoadedDetails() {
        eventBus.handleEvent(PageEvent.AvodSignUpSuccessPageEvent)
    }

    override fun fireLoadedSearch() = Unit

    override fun fireLoadedFavorites() {
        eventBus.handleEvent(PageEvent.BasePageEvent.SecondaryAccountPage)
    }

    override fun fireLoadedWatchlist() {
        eventBus.handleEvent(PageEvent.BasePageEvent.TertiaryAccountPage)
    }

    override fun fireLoadedSettings() = Unit

    /**
     * The live page of the chosen region.
     */
    override fun fireRegionChanged(region: String) {
        eventBus.handleEvent(PageEvent.LiveHomePageEvent(region))
    }

    /**
     * The live event page, by the event's id (the last segment of its url).
     */
    override fun setEventId(eventId: String) {
        eventBus.handleEvent(PageEvent.LiveEventPageEvent(eventId))
    }

    override fun fireSignIn() {
        eventBus.handleEvent(ActionEvent2(ActionEvent2.AuthAction.SIGN_IN))
    }

    override fun fireSignOut() {
        eventBus.handleEvent(ActionEvent2(ActionEvent2.AuthAction.SIGNED_OUT))
    }

    override fun fireLoadedProfile() {
        eventBus.handleEvent(PageEvent.BasePageEvent.PrimaryAccountPage)
    }

    override fun fireNamedEvent(event: String) = Unit

    override fun fireErrorEvent(event: String) = Unit

    override fun fireAppOpen() = Unit
}
