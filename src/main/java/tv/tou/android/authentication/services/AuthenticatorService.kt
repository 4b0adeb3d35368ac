/*
 * Service that hands the system an AccountAuthenticator built with the create-account activity and
 * the injected account manager service. It also offers a coroutine scope on the default
 * dispatcher, which is cancelled in onDestroy.
 */
package tv.tou.android.authentication.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import account.CreateAccountActivity
import auth.AccountManager2
import android.accounts.AbstractAccountAuthenticator
import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class AuthenticatorService :
    GeneratedAuthenticatorService(),
    CoroutineScope {

    @Inject
    lateinit var accountManagerService: AccountManager2

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings.
     */
    private val coroutineJob = SupervisorJob()

    override fun createAuthenticator(context: Context): AbstractAccountAuthenticator {
        return AccountAuthenticator(this, CreateAccountActivity::class.java, accountManagerService)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + coroutineJob

    override fun onDestroy() {
        coroutineJob.cancel()
        super.onDestroy()
    }
}
