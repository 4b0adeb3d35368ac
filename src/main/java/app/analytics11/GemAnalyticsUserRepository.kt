/*
 * Resolves and persists the analytics user ids: a visitor id fetched from the current-user
 * endpoint and a plus id obtained by logging in with the stored account uid. Both are mirrored in
 * session preferences, and initUserId loads them into the fields. The userId LiveData publishes
 * the plus id when one exists and the visitor id otherwise.
 */
package app.analytics11

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics11.GemAnalyticsPlugin.Tier
import app.session.UserSessionInfo
import api.Analytics
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class GemAnalyticsUserRepository internal constructor(
    private val analyticsApi: Analytics,
    private val preferences: UserSessionInfo,
    private val dataProvider: ClientInfo
) {
    companion object
    val userId: LiveData<String>
        get() = _userId

    private val _userId = MutableLiveData<String>()
    var visitorId: String = ""
        private set

    var plusId: String = ""
        private set

    fun setPlusId(id: String) {
        plusId = id
        preferences.userPlusId.setValue(id)
    }

    private fun storeVisitorId(id: String) {
        visitorId = id
        preferences.userVisitorId.setValue(id)
    }

    /**
     * An empty account uid skips the call; a login response without a plus id throws and leaves
     * the stored plus id unchanged.
     */
    suspend fun handleLogin(loginRadiusId: String) {
        if (loginRadiusId.isEmpty()) return
        val id = loginUser(loginRadiusId = loginRadiusId)
        setPlusId(id)
    }

    /**
     * After clearing, initUserId keeps the stored visitor id and finds an empty account uid, so no
     * login is attempted and userId falls back to the visitor id.
     */
    suspend fun resetUser() {
        preferences.userPlusId.clearValue()
        preferences.accountUid.clearValue()

        initUserId()
    }

    suspend fun initUserId() {
        visitorId = preferences.userVisitorId.value.orEmpty()
        plusId = preferences.userPlusId.value.orEmpty()

        // Without a cookie, the endpoint's answer is stored as is, which may be a plus id, a
        // visitor id or an empty string.
        if (visitorId.isEmpty()) {
            val id = getCurrentuser()
            storeVisitorId(id)
        } else {
            if (dataProvider.userTier != Tier.FREE && plusId.isEmpty()) {
                handleLogin(loginRadiusId)
            }
        }

        if (plusId.isNotEmpty()) {
            if (_userId.value != plusId) _userId.value = plusId
        } else if (visitorId.isNotEmpty() && _userId.value != visitorId) {
            _userId.value = visitorId
        }
    }

    val loginRadiusId: String
        get() = preferences.accountUid.value.orEmpty()

    // A way to get current user id
    private suspend fun getCurrentuser(
        visitorId: String? = null,
        plusId: String? = null
    ): String {
        val cookieId = if (plusId != null) {
            "Cookie: cbc_plus_id=$plusId"
        } else if (visitorId != null) {
            "Cookie: cbc_visitor_id=$visitorId"
        } else {
            null
        }

        // The plus list's first entry wins over the visitor list's; a missing body or empty lists
        // yield an empty string.
        return with((analyticsApi.getApi().getCurrentUser(cookieId)).body()) {
            this?.plus?.firstOrNull() ?: this?.visitor?.firstOrNull() ?: ""
        }
    }

    private suspend fun loginUser(
        viafouraId: String = "",
        loginRadiusId: String = ""
    ): String {
        val viafoura = """"cbc:viafoura_id":["$viafouraId"]"""
        val lrId = """"cbc:loginradius_id":["$loginRadiusId"]"""
        // Only non-empty ids are appended after the context, e.g. loginRadiusId "abc" alone gives
        // the context followed by , "cbc:loginradius_id":["abc"].
        val body = buildString {
            append("""{"@context":{"cbc":"http://vocab.data.example/"}""")
            if (viafouraId.isNotEmpty()) append(", $viafoura")
            if (loginRadiusId.isNotEmpty()) append(", $lrId")
            append("}")
        }.toRequestBody("application/json; charset=utf-8".toMediaType())

        return (analyticsApi.getApi().login(body)).body()?.plus?.firstOrNull() ?: throw Exception("No user id")
    }

    /**
     * Maps the stored tier string; any other value, including null, counts as FREE.
     */
    val userTier: Tier
        get() = when (preferences.userTier.value) {
            "PREMIUM" -> Tier.PREMIUM
            "MEMBER" -> Tier.AUTHENTICATED
            else -> Tier.FREE
        }

    fun clearUserIds() {
        preferences.accountUid.clearValue()
        preferences.userPlusId.clearValue()
        preferences.userTier.clearValue()
        preferences.userVisitorId.clearValue()
    }

}
