package authenticator

import android.accounts.AbstractAccountAuthenticator
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

/**
 * The bound service the system's account manager reaches for this app's account type: each bind
 * gets the binder of the authenticator the subclass creates.
 */
abstract class BaseAuthenticatorService : Service() {

    abstract fun createAuthenticator(context: Context): AbstractAccountAuthenticator

    override fun onBind(intent: Intent): IBinder = createAuthenticator(this).iBinder
}
