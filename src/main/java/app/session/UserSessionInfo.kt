package app.session

import app.prefs.LrAccountUidPreference
import app.prefs.SessionStartTimestampPreference
import app.prefs.UserPlusIdPreference
import app.prefs.UserTierPreference
import app.prefs.UserVisitorIdPreference

/**
 * Groups the preferences that describe the current user's account and session.
 */
class UserSessionInfo(
    val accountUid: LrAccountUidPreference,
    val userPlusId: UserPlusIdPreference,
    val sessionStartTimestamp: SessionStartTimestampPreference,
    val userTier: UserTierPreference,
    val userVisitorId: UserVisitorIdPreference
)
