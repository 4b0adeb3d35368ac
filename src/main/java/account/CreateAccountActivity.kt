/*
 * Shows no screen of its own: on creation it opens the account-creation web page through a view
 * intent limited to this app's package, then finishes.
 */
package account

import android.accounts.AccountAuthenticatorActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CreateAccountActivity : AccountAuthenticatorActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        openCreateAccountPage()
    }

    private fun openCreateAccountPage() {
        val uri = Uri.parse("https://video-portal.example/creer-compte")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Only this package's activities can resolve the intent.
        intent.setPackage(packageName)
        startActivity(intent)
        finish()
    }
}
