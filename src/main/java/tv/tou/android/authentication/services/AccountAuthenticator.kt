/*
 * Android account authenticator that either returns a stored token or sends the system to a
 * sign-in screen. addAccount and the fallback path of getAuthToken both use buildAddAccountBundle.
 * That method wraps an intent for the configured activity in a bundle under KEY_INTENT, so the
 * account manager launches that screen. getAuthToken asks the AccountManager2 service for a token
 * and returns it directly when it is non-empty. The other operations return empty bundles or an
 * empty label.
 */
package tv.tou.android.authentication.services

import auth.AccountManager2
import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorActivity
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.syvetro.fx.api.login.models.TokenGrantType
import com.syvetro.fx.core.models.DefaultLogServiceTag

class AccountAuthenticator(
    private val context: Context,
    private val authenticatorActivity: Class<out AccountAuthenticatorActivity>,
    private val accountManagerService: AccountManager2
) : AbstractAccountAuthenticator(context) {

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?
    ): Bundle {
        // The is_adding_new_account value true separates this path from getAuthToken's
        // re-authentication, which passes false.
        return buildAddAccountBundle(accountType, authTokenType, true, response)
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle {
        return Bundle()
    }

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle {
        return Bundle()
    }

    override fun getAuthToken(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle {
        // With no account there is nothing to look up, so an empty bundle is returned instead of
        // an intent.
        if (account == null) {
            return Bundle.EMPTY
        }

        // A null authTokenType reaches TokenGrantType.valueOf as an empty string.
        val authToken: String? = accountManagerService.getTokenForAccount(TokenGrantType.valueOf(authTokenType ?: ""), account)

        // isEmpty treats null and "" alike, so both fall through to the sign-in intent.
        if (!TextUtils.isEmpty(authToken)) {
            val result = Bundle()
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken)
            return result
        }

        // No usable token: ask for sign-in again, using the account's own type and marking it as
        // not new.
        val result = buildAddAccountBundle(account.type, authTokenType, false, response)
        (result[AccountManager.KEY_INTENT] as? Intent)?.putExtra("username", account.name)
        return result
    }

    override fun getAuthTokenLabel(authTokenType: String?): String {
        return ""
    }

    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle {
        return Bundle()
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse?, account: Account?, authTokenType: String?, options: Bundle?): Bundle {
        return Bundle()
    }

    /**
     * Passing the response in the intent lets the activity send its result back to whoever called
     * the account manager.
     */
    private fun buildAddAccountBundle(accountType: String?, authTokenType: String?, isNewAccount: Boolean?, response: AccountAuthenticatorResponse?): Bundle {
        val intent = Intent(context, authenticatorActivity)
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
        intent.putExtra("auth_type", authTokenType)
        intent.putExtra("is_adding_new_account", isNewAccount)
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        val bundle = Bundle()
        bundle.putParcelable(AccountManager.KEY_INTENT, intent)
        return bundle
    }

    companion object {

        private val TAG = DefaultLogServiceTag.joinTags("Authentication", AccountAuthenticator::class.java.simpleName)
    }
}
