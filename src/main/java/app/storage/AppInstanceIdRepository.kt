/*
 * Implements AppInstanceProvider by reading and writing the app instance id through the
 * appInstanceId preference held in AppSettings, so the stored id lives in those settings.
 */
package app.storage

import app.instance.AppInstanceProvider
import settings2.AppSettings

class AppInstanceIdRepository(private val appPreferences: AppSettings) : AppInstanceProvider {

    override fun getAppInstanceId(): String? {
        return appPreferences.appInstanceId.value
    }

    override fun setAppInstanceId(appInstanceId: String) {
        appPreferences.appInstanceId.setValue(appInstanceId)
    }
}
