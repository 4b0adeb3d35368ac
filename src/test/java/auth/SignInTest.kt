/*
 * Sign-in tests on the TV main activity against a server rule shared by the whole class. Each test
 * launches the app from its launcher intent, drives sign-in or a form's view model through Launch
 * helpers, then checks the identified user service's account manager and the tokens stored on the
 * device account.
 */
package auth

import android.accounts.AccountManager
import androidx.activity.ComponentActivity
import adobe.result.ApiResult
import app.account.AccountManager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.Launch
import start.PlayServicesOnDevice
import tv.tou.android.R
import tv.tou.android.authentication.viewmodels.OttAccountViewModel
import tv.tou.android.authentication.viewmodels.SignInViewModelTv
import tv.tou.android.authentication.viewmodels.SignUpViewModelTv
import tv.tou.android.home.views.activities.MainActivityTv
import tv.tou.android.show.viewmodels.OttShowViewModel

/**
 * Sign-in and the account on a TV, through the app's own pages and account service, against the sign-in stand-in
 * (stubs/server; the catalogue's accounts membre@example.org, a member, and abonne@example.org, a subscriber).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class SignInTest {
    /**
     * A class rule starts one server for all tests here, not one per test.
     */
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /**
     * The cast fails if the launcher intent opens any other activity.
     */
    private fun start(): MainActivityTv = Launch.run(Launch.launcherIntent()) as MainActivityTv

    /**
     * The !! throws if the identified user service has no account manager yet.
     */
    private fun accounts(main: MainActivityTv): AccountManager2 = main.identifiedUserService.accountManager!!

    /** The app's sign-in token on the device's account. */
    private fun storedToken(main: MainActivityTv, type: String): String? =
        AccountManager.get(main).let { it.peekAuthToken(it.getAccountsByType(main.packageName + ".account").single(), type) }

    @Test
    fun aUserSignsInWithEmailAndPassword() {
        val main = start()
        // The signIn helper returns false if sign-in did not complete.
        assertTrue(Launch.signIn(main, "membre@example.org"))
        assertTrue(accounts(main).isAuthenticated)
        assertEquals("membre@example.org", accounts(main).user?.email)
    }

    @Test
    fun aWrongPasswordShowsTheInvalidSignInMessage() {
        val main = start()
        // page runs the block against the given view model type and returns the block's value.
        val shown = Launch.page<SignInViewModelTv, Int?>(main) { form ->
            form.emailInput.value = "membre@example.org"
            form.passwordInput.value = "pas-le-bon"
            form.onSignInClick()
            // Polls until the error flow is set, then returns its value, a string resource id.
            Launch.waitFor(20) { form.signInErrorFlow.value != null }
            form.signInErrorFlow.value
        }
        assertEquals(R.string.sign_in_invalid_authentication_message, shown)
        assertFalse(accounts(main).isAuthenticated)
    }

    @Test
    fun aNewAccountIsRegisteredAndSignedIn() {
        val main = start()
        val signedIn = Launch.page<SignUpViewModelTv, Boolean>(main) { form ->
            form.email.value = "nouveau@example.org"
            form.password.value = "motdepasse"
            form.firstName.value = "Noé"
            form.lastName.value = "Nouveau"
            form.submit()
            // Waits for either success or an error, so a failed sign-up ends the wait and the
            // assertion below reports it.
            Launch.waitFor(20) { form.signedInFlow.value || form.signUpErrorFlow.value != null }
            form.signedInFlow.value
        }
        assertTrue(signedIn)
        assertEquals("nouveau@example.org", accounts(main).user?.email)
    }

    @Test
    fun signingOutForgetsTheUserAndTheTokens() {
        val main = start()
        assertTrue(Launch.signIn(main, "membre@example.org"))
        // Logout then waits until the refresh token is gone from the device account, before the
        // checks below run.
        Launch.page<OttAccountViewModel, Unit>(main) { it.logout(); Launch.waitFor(10) { storedToken(main, "refresh_token") == null } }
        assertFalse(accounts(main).isAuthenticated)
        assertNull(accounts(main).user)
        assertNull(storedToken(main, "access_token"))
        assertNull(storedToken(main, "refresh_token"))
    }

    @Test
    fun aRefusedTokenIsRefreshedOnceAndTheCallRetried() {
        val main = start()
        assertTrue(Launch.signIn(main, "membre@example.org"))
        // Overwrites the stored access token with a value the server should refuse, so the next
        // call is sent with an invalid token.
        AccountManager.get(main).run { setAuthToken(getAccountsByType(main.packageName + ".account").single(), "access_token", "expired") }
        // The fetch still returns the user, and the stored token no longer equals "expired".
        // Together these show the token was refreshed and the call retried.
        val fetched = Launch.await { accounts(main).fetchUser(forceFetch = true) }
        assertEquals("membre@example.org", (fetched as ApiResult.Success).value.email)
        assertNotEquals("expired", storedToken(main, "access_token"))
    }

    @Test
    fun theTierAfterSignInGatesPremiumContent() {
        val main = start()
        assertTrue(Launch.signIn(main, "membre@example.org"))
        // A member cannot open the premium episode. After logging out and signing in as the
        // subscriber account, the same check opens it.
        assertFalse(premiumEpisodeOpens(main))
        Launch.await { accounts(main).logout() }
        assertTrue(Launch.signIn(main, "abonne@example.org"))
        assertTrue(premiumEpisodeOpens(main))
    }

    /** Whether the show page opens the catalogue's premium episode (la-maison-bleue, season 2: L'hiver). */
    private fun premiumEpisodeOpens(main: MainActivityTv): Boolean = Launch.page<OttShowViewModel, Boolean>(main) { show ->
        show.setProgramUrl("la-maison-bleue")
        // Loads the show set by setProgramUrl.
        show.fetchShow(null)
        // Waits until episodes arrive before choosing a season.
        Launch.waitFor(20) { show.episodesState.value.isNotEmpty() }
        show.selectSeason(2)
        // single throws unless exactly one episode in season 2 has this title.
        show.isEpisodeAccessible(show.episodesState.value.single { it.title == "L'hiver" })
    }
}
