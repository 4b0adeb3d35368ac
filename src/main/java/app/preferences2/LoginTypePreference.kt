/*
 * String preference under "loginType". It overrides convertValue to turn integer codes into
 * login-type names and passes any other value through as text.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class LoginTypePreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<String>("loginType", String::class, preferenceDataStore, coroutineScope) {
    override fun convertValue(value: Any): String {
        // Only a boxed Int matches: 3 gives "FACEBOOK" and 9 gives "LEGACY", while a Long 3 gives
        // "3".
        val type = if (value.javaClass == Int::class.javaObjectType) {
            when (value) {
                1 -> "GOOGLE"
                2 -> "APPLE"
                3 -> "FACEBOOK"
                4 -> "CREDENTIALS"
                else -> "LEGACY"
            }
        } else {
            value.toString()
        }

        return type
    }
}
