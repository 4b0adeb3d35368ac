/*
 * Exposes the analytics user data record.
 */
package app.analytics

import analytics.AnalyticsUserData

interface UserInfoProvider {
    val userInfo: AnalyticsUserData
}
