/*
 * Tag manager variable that reads a named value from the key-value store, which is resolved
 * through Hilt at construction.
 */
package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import app.analytics.KeyValueStore
import androidx.annotation.Keep
import app.analytics6.ConfigProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomVariableProvider
@Keep
class DLVariableRead : CustomVariableProvider {
    private val service: KeyValueStore

    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            App.requireInstance().applicationContext, ConfigProvider::class.java
        )
        service = hiltEntryPoint.settings
    }

    override fun getValue(args: Map<String, Any?>): String {
        // A missing or non-string varName, or a key with no stored value, gives an empty string
        // instead of null.
        val key = args["varName"] as? String ?: return ""
        return service.getValue(key) ?: ""
    }
}
