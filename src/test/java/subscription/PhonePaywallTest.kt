/*
 * Drives the phone paywall, SubscriptionMarketingFragment, after signing in from the launcher
 * activity and opening a premium episode. The purchase test taps the paywall through its data
 * binding, then continues through the two dialogs via their view models, and reads the result from
 * the app's UserTierService. The resend test instead taps each binding's buttons and checks the
 * snackbar text and icon. The dialog helper waits until the requested dialog is the newest
 * fragment beside the page.
 */
package subscription

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import app.auth2.UserTierService
import app.content.model.Tier
import app.databinding2.SubscriptionAccountConfirmationBinding3
import app.databinding2.SubscriptionDialogBinding
import app.databinding2.SubscriptionMarketingBinding
import app.resources3.StringIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import start.binding
import start.viewWithText
import store.PlayStore
import tv.tou.android.calnotor.views.SubscriptionAccountConfirmationDialogFragment
import tv.tou.android.calnotor.views.SubscriptionConnectedAccountDialogFragment
import tv.tou.android.calnotor.views.SubscriptionMarketingFragment

/**
 * The phone paywall (calnotor's SubscriptionMarketingFragment) as the app opens it from a member's premium episode,
 * against the replacement server and the Play store stand-in, which answers unpaid unless the test has the user pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, PlayStoreOnDevice::class])
class PhonePaywallTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /**
     * Resets the store before every test, so payment is armed only by a test that calls
     * payAtNextFlow.
     */
    @Before fun storeHoldsNothing() = PlayStore.reset()

    @Test
    fun aMembersPremiumEpisodeOpensThePaywallWithThePlanAndItsPrice() {
        val paywall = fromPremiumEpisode("membre@example.org")
        val shown = { texts(paywall.view!!).joinToString(" | ") }
        // The price is waited for, since it may show after the page does.
        Launch.waitFor(10) { "7,99 $" in shown() }
        assertTrue(shown(), "7,99 $" in shown())
    }

    /** Subscribe, the connected account's continue, the e-mail confirmation's continue, then the store's billing flow. */
    @Test
    fun aPurchaseTheUserPaysMakesTheUserPremium() {
        val paywall = fromPremiumEpisode("acheteur@example.org")
        val main = paywall.requireActivity()
        PlayStore.payAtNextFlow()
        // Uses the binding attached to the paywall's root view; the !! fails the test if that view
        // was not bound.
        DataBindingUtil.getBinding<SubscriptionMarketingBinding>(paywall.view!!)!!.primaryButton.performClick()
        val connected = dialog<SubscriptionConnectedAccountDialogFragment>(main)
        connected.viewModel.onContinueClicked()
        // The confirmation dialog's view model is reached through its binding's accountViewModel,
        // not through a fragment property.
        dialog<SubscriptionAccountConfirmationDialogFragment>(main).view!!.let { DataBindingUtil.getBinding<app.databinding2.SubscriptionAccountConfirmationBinding3>(it)!! }
            .accountViewModel!!.onContinueClicked()
        // Premium is checked on the app's tier service, looked up by name, rather than on the
        // paywall.
        val tier = Launch.graph<UserTierService>("userTierService")
        Launch.waitFor(20) { tier.getTier() == Tier.PREMIUM }
        assertEquals(Tier.PREMIUM, tier.getTier())
    }

    /** The e-mail confirmation's resend, tapped: "sent" shows as an information, the snackbar with the info icon. */
    @Test
    fun aResentConfirmationEmailShowsAsAnInformation() {
        val paywall = fromPremiumEpisode("membre@example.org")
        val main = paywall.requireActivity()
        binding<SubscriptionMarketingBinding>(paywall).primaryButton.performClick()
        binding<SubscriptionDialogBinding>(dialog<SubscriptionConnectedAccountDialogFragment>(main)).confirmButton.performClick()
        // secondaryButton is the resend; this test clicks real buttons instead of calling view
        // models.
        binding<SubscriptionAccountConfirmationBinding3>(dialog<SubscriptionAccountConfirmationDialogFragment>(main)).secondaryButton.performClick()
        val sent = main.getString(StringIds.confirmationEmailSent)
        Launch.waitFor(10) { viewWithText(main.window.decorView, sent) != null }
        val snackbar = viewWithText(main.window.decorView, sent) as TextView?
        assertNotNull("no snackbar says: $sent", snackbar)
        // compoundDrawables is ordered left, top, right, bottom, so index 0 is the icon before the
        // text.
        assertNotNull("shown as an error, without the info icon", snackbar!!.compoundDrawables[0])
    }

    private fun fromPremiumEpisode(email: String): SubscriptionMarketingFragment {
        val main = Launch.run(Launch.launcherIntent()) as ComponentActivity
        assertTrue(Launch.signIn(main, email))
        Launch.playPremiumEpisode(main) { Launch.page(main) is SubscriptionMarketingFragment }
        return Launch.page(main) as SubscriptionMarketingFragment
    }

    /** The purchase flow's dialog [T] once it shows over the page. */
    private inline fun <reified T> dialog(main: Activity): T {
        // The dialogs are looked up in the fragment manager that holds the current page.
        val host = Launch.page(main)!!.parentFragmentManager
        // Only the newest fragment counts, so an older dialog of the same type does not end the
        // wait.
        Launch.waitFor(20) { host.fragments.lastOrNull() is T }
        return host.fragments.last() as T
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else listOf()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
