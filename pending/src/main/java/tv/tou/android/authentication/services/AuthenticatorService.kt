package tv.tou.android.authentication.services

import account.CreateAccountActivity
import auth.AccountManager2
import android.accounts.AbstractAccountAuthenticator
import android.content.Context
import continuation.S0_2
import continuation.b0_2
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class AuthenticatorService :
    GeneratedAuthenticatorService(),
    CoroutineScope {

    @Inject
    lateinit var accountManagerService: AccountManager2

    private val coroutineJob = S0_2.b(null, 1, null)

    /**
     * A new authenticator is built per call, with this service as its context.
     */
    override fun createAuthenticator(context: Context): AbstractAccountAuthenticator {
        return AccountAuthenticator(this, CreateAccountActivity::class.java, accountManagerService)
    }

    /**
     * Every coroutine launched in this scope is a child of coroutineJob, so cancelling that job
     * stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = b0_2.c() + coroutineJob

    override fun onDestroy() {
        // Cancelled before super.onDestroy() so running coroutines stop before the service tears
        // down.
        coroutineJob.cancel()
        super.onDestroy()
    }
}
