package tv.tou.android.analytics.tagmanager

import app.analytics.KeyValueStore
import androidx.annotation.Keep
import app.analytics6.ConfigProvider
import app.injection.App
import com.google.android.gms.tagmanager.CustomVariableProvider
import Yb.d_2

@Keep
class DLVariableRead : CustomVariableProvider {
    private val service: KeyValueStore

    init {
        val hiltEntryPoint = d_2.a(
            App.instance.applicationContext, ConfigProvider::class.java
        )
        service = hiltEntryPoint.getSettings()
    }

    override fun getValue(args: Map<String, Any?>): String {
        // A missing or non-String varName, or no stored value, yields an empty string rather than
        // null.
        val key = args["varName"] as? String ?: return ""
        return service.getValue(key) ?: ""
    }
}
