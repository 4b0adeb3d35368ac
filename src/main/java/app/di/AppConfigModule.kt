/*
 * Provides an application-scoped Settings2 whose values are fixed in code. Only getCount varies,
 * choosing between two constants from DeviceInfo.instance.isAndroid.
 */
package app.di

import dagger.Module
import dagger.Provides
import device.DeviceInfo
import model.settings.Settings2

@Module
@Suppress("UnusedPrivateMember")
class AppConfigModule {

    @Provides
    @ApplicationScope
    fun createAppConfig(): Settings2 {
        return StaticAppConfig()
    }

    private class StaticAppConfig : Settings2 {
        /**
         * Evaluated once, when StaticAppConfig is constructed. Because the provider is application
         * scoped, the choice holds for the application scope.
         */
        private val appId: Int =
            if (DeviceInfo.instance.isAndroid) {
                17217
            } else {
                17097
            }

        override fun getCount(): Int = appId

        override fun getLimit(): Int? = 10678

        override fun getName(): String = "media.example"

        override fun isEnabled(): Boolean? = false
    }
}
