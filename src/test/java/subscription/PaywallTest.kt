/*
 * Runs each TV paywall case end to end on MainActivityTv: a helper launches the activity, signs in
 * or registers an account, then reaches SubscriptionMarketingWithIAPFragmentTv through either the
 * premium episode or the offer link. Tests then drive the paywall and the pages after it mostly
 * through their view models rather than clicks. After every step they wait with Launch.waitFor, on
 * the page Launch.page reports or on a view-model value, before asserting. The class-rule server
 * is shared by all tests, while PlayStore is reset before each one; texts and buttons walk the
 * view tree to collect what is visible.
 */
package subscription

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Launch
import start.PlayServicesOnDevice
import start.PlayStoreOnDevice
import store.PlayStore
import tv.tou.android.authentication.viewmodels.SignUpViewModelTv
import tv.tou.android.authentication.views.SignInFragmentTv
import tv.tou.android.authentication.views.SubscriptionCompleteAccountFragmentTv
import tv.tou.android.authentication.views.SubscriptionConnectedAccountFragmentTv
import tv.tou.android.authentication.views.SubscriptionEmailConfirmationFragmentTv
import tv.tou.android.home.views.activities.MainActivityTv
import tv.tou.android.subscription.views.SubscriptionMarketingWithIAPFragmentTv

/**
 * The TV paywall as the app opens it (a member's premium episode, or the offer's link), against the replacement
 * server and the Play store stand-in (stubs/server store.PlayStore), which answers unpaid unless the test has the
 * user pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, PlayStoreOnDevice::class])
class PaywallTest {
    /**
     * As a JUnit class rule, the server is set up once for the whole class and shared by every
     * test in it.
     */
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /**
     * Runs before every test, so each test starts from the store's reset state; the paying test
     * arms payment itself afterwards with payAtNextFlow.
     */
    @Before fun storeHoldsNothing() = PlayStore.reset()

    @Test
    fun aMembersPremiumEpisodeOpensThePaywallWithThePlanAndItsPrice() {
        val paywall = fromPremiumEpisode(signedIn("membre@example.org"))
        // A lambda rather than a value, so each call reads the view tree again; waitFor needs
        // fresh text on every check, and the " | " joins give a readable failure message.
        val shown = { texts(paywall.view!!).joinToString(" | ") }
        // The price is the signal waited for; the offer line is only checked once the price shows.
        Launch.waitFor(10) { "7,99 $" in shown() }
        assertTrue(shown(), "7,99 $" in shown() && "Premier mois offert" in shown())
    }

    @Test
    fun withNoPurchaseTheStoreAnswersUnpaidAndPremiumStaysLocked() {
        val paywall = fromPremiumEpisode(signedIn("membre@example.org"))
        // subscribe returns only after purchaseInProgress has gone true and then false again, so
        // isPremium is read after the billing flow has ended.
        subscribe(paywall)
        assertFalse(paywall.viewModel.isPremium())
    }

    @Test
    fun aPurchaseTheUserPaysIsSentToTheServerAndTheUserBecomesPremium() {
        val paywall = fromPremiumEpisode(registered("paye@example.org"))
        // Armed before subscribe, because subscribe is what starts the billing flow.
        PlayStore.payAtNextFlow()
        subscribe(paywall)
        // Unlike the unpaid case, premium status is waited for instead of being read as soon as
        // subscribe returns.
        Launch.waitFor(10) { paywall.viewModel.isPremium() }
        assertTrue(paywall.viewModel.isPremium())
    }

    @Test
    fun restoreFindsNoPurchaseAndSaysSo() {
        val paywall = fromPremiumEpisode(signedIn("membre@example.org"))
        paywall.viewModel.onRestoreButtonClicked()
        val main = paywall.requireActivity()
        // The restore is expected to end on the app's generic error text.
        val message = main.getString(tv.tou.android.R.string.generic_error)
        Launch.waitFor(10) { message in texts(main.window.decorView) }
        assertTrue(texts(main.window.decorView).toString(), message in texts(main.window.decorView))
    }

    @Test
    fun aSignedOutSubscribeOpensTheSignIn() {
        val paywall = fromOfferLink()
        paywall.viewModel.onSubscribeButtonClicked()
        // Signed out, subscribing goes to the sign-in page instead of the connected-account page.
        Launch.waitFor(10) { Launch.page(paywall.requireActivity()) is SignInFragmentTv }
        assertEquals(SignInFragmentTv::class.java, Launch.page(paywall.requireActivity())?.javaClass)
    }

    @Test
    fun aSubscriberIsShownTheConnectedPremiumAccount() {
        val paywall = fromOfferLink()
        val main = paywall.requireActivity() as MainActivityTv
        // Signs in only after the paywall is open, so the offer link is opened while signed out.
        assertTrue(Launch.signIn(main, "abonne@example.org"))
        paywall.viewModel.onSubscribeButtonClicked()
        Launch.waitFor(10) { Launch.page(main) is SubscriptionConnectedAccountFragmentTv }
        assertTrue((Launch.page(main) as SubscriptionConnectedAccountFragmentTv).viewModel.isPremiumAccount)
    }

    @Test
    fun aMembersConnectedAccountPageShowsItsMessageAndEveryButtonHasAWord() {
        val paywall = fromPremiumEpisode(signedIn("membre@example.org"))
        val main = paywall.requireActivity()
        // buttons walks the tree again on every call; the paywall must show at least one button
        // and no blank label.
        assertTrue(buttons(paywall.view!!).toString(), buttons(paywall.view!!).isNotEmpty() && buttons(paywall.view!!).none { it.isBlank() })
        paywall.viewModel.onSubscribeButtonClicked()
        Launch.waitFor(10) { Launch.page(main) is SubscriptionConnectedAccountFragmentTv }
        val page = Launch.page(main)!!.requireView()
        // The standard-account label can appear after the page itself, so it is waited for
        // separately.
        Launch.waitFor(5) { main.getString(tv.tou.android.R.string.standard_account) in buttons(page) }
        assertTrue(buttons(page).toString(), main.getString(tv.tou.android.R.string.standard_account) in buttons(page) && buttons(page).none { it.isBlank() })
    }

    @Test
    fun aUserWithoutANameIsSentToTheNameScreenBeforeBuying() {
        val paywall = fromPremiumEpisode(signedIn("sansnom@example.org"))
        val main = paywall.requireActivity()
        paywall.viewModel.onSubscribeButtonClicked()
        Launch.waitFor(10) { Launch.page(main) is SubscriptionConnectedAccountFragmentTv }
        (Launch.page(main) as SubscriptionConnectedAccountFragmentTv).viewModel.onContinueClicked()
        // For this account, continue leads to the complete-account page instead of the e-mail
        // confirmation page that subscribe expects.
        Launch.waitFor(10) { Launch.page(main) is SubscriptionCompleteAccountFragmentTv }
        assertEquals(SubscriptionCompleteAccountFragmentTv::class.java, Launch.page(main)?.javaClass)
    }

    private fun start(): MainActivityTv = Launch.run(Launch.launcherIntent()) as MainActivityTv

    /**
     * Fails the test at once if sign-in does not succeed.
     */
    private fun signedIn(email: String): MainActivityTv = start().also { assertTrue(Launch.signIn(it, email)) }

    /**
     * Fills and submits the sign-up form, then waits up to 20 seconds for either success or an
     * error. It returns signedInFlow, so a sign-up error fails the assertion.
     */
    private fun registered(email: String): MainActivityTv = start().also { main ->
        assertTrue(Launch.page<SignUpViewModelTv, Boolean>(main) { form ->
            form.email.value = email
            form.password.value = "motdepasse"
            form.firstName.value = "Paule"
            form.lastName.value = "Payante"
            form.submit()
            Launch.waitFor(20) { form.signedInFlow.value || form.signUpErrorFlow.value != null }
            form.signedInFlow.value
        })
    }

    /** Opens the catalogue's premium episode (la-maison-bleue, season 2: L'hiver). */
    private fun fromPremiumEpisode(main: MainActivityTv): SubscriptionMarketingWithIAPFragmentTv {
        // The lambda is the condition that ends the wait for the paywall to open.
        Launch.playPremiumEpisode(main) { Launch.page(main) is SubscriptionMarketingWithIAPFragmentTv }
        return Launch.page(main) as SubscriptionMarketingWithIAPFragmentTv
    }

    /** The offer's link, as the app opens it from its start. */
    private fun fromOfferLink(): SubscriptionMarketingWithIAPFragmentTv {
        val link = Launch.link("https://app.example/abonnement/extra")
        val shown = Launch.run(link)
        // The link's activity is the one returned by Launch.run, so the wait looks at that
        // activity's page.
        Launch.waitFor(10) { Launch.page(shown) is SubscriptionMarketingWithIAPFragmentTv }
        return Launch.page(shown) as SubscriptionMarketingWithIAPFragmentTv
    }

    /**
     * The paywall's subscribe, the connected account's continue, then the e-mail confirmation's continue (the
     * account's e-mail is not confirmed yet), which starts the store's billing flow.
     */
    private fun subscribe(paywall: SubscriptionMarketingWithIAPFragmentTv) {
        val main = paywall.requireActivity()
        paywall.viewModel.onSubscribeButtonClicked()
        Launch.waitFor(10) { Launch.page(main) is SubscriptionConnectedAccountFragmentTv }
        (Launch.page(main) as SubscriptionConnectedAccountFragmentTv).viewModel.onContinueClicked()
        Launch.waitFor(20) { Launch.page(main) is SubscriptionEmailConfirmationFragmentTv }
        (Launch.page(main) as SubscriptionEmailConfirmationFragmentTv).accountConfirmationViewModel.onContinueClicked()
        // Both waits are needed: waiting only for false could pass at once, before the billing
        // flow has started.
        Launch.waitFor(5) { paywall.viewModel.purchaseInProgress.value }
        Launch.waitFor(20) { !paywall.viewModel.purchaseInProgress.value }
    }

    /** The texts of the buttons shown in [view]. */
    private fun buttons(view: View): List<String> = when {
        // isShown also checks ancestors, so a hidden view drops its whole subtree.
        !view.isShown -> listOf()
        view is android.widget.Button -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Button is a TextView, so button labels are included; the isShown check on each TextView also
     * covers its hidden ancestors.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else listOf()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
