package app.di

import dagger.Module
import dagger.Provides
import device.DeviceInfo
import model.settings.AnalyticsSettings

@Module
@Suppress("UnusedPrivateMember")
class AppConfigModule {

    @Provides
    @ApplicationScope
    fun createAppConfig(): AnalyticsSettings {
        return StaticAppConfig()
    }

    /**
     * appId follows DeviceInfo.isAndroid, read once when this application-scoped object is
     * created. The other values are fixed and never null, even though some are typed nullable.
     */
    private class StaticAppConfig : AnalyticsSettings {
        override val appId: Int =
            if (DeviceInfo.instance.isAndroid) {
                17217
            } else {
                17097
            }
        override val clientId: Int? = 10678
        override val regionLangSuffix: String = "media.example"
        override val isLiveAllowed: Boolean? = false
    }
}
