/*
 * Tag manager tag that writes a named value into the key-value store, which is resolved through
 * Hilt at construction.
 */
package tv.tou.android.analytics.tagmanager

import dagger.hilt.android.EntryPointAccessors
import app.analytics.KeyValueStore
import androidx.annotation.Keep
import app.analytics6.ConfigProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomTagProvider
@Keep
class DLVariableSet : CustomTagProvider {
    private var service: KeyValueStore

    init {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            App.requireInstance().applicationContext, ConfigProvider::class.java
        )
        service = hiltEntryPoint.settings
    }

    override fun execute(args: MutableMap<String, Any?>) {
        // Without a string varName nothing is stored, and a missing or non-string varValue is
        // stored as null.
        val key = args["varName"] as? String ?: return
        service.putValue(key, args["varValue"] as? String)
    }
}
